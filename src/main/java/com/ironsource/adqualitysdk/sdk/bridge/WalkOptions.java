package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Holds the two listener objects plus a Settings2 that carries all thresholds, so equality and
 * hashing of a configuration depend only on Settings2.
 */
public final class WalkOptions {
    private ResultFilter callback;
    private RequestAdapter adapter;
    private WalkOptions.Settings2 options;

    /**
     * Package-private so that Builder can create instances while the no-arg constructor stays
     * private; the byte argument is ignored.
     */
    WalkOptions(byte unused) {
        this();
    }

    private WalkOptions() {
        this.options = new WalkOptions.Settings2();
    }

    public final ResultFilter getCallback() {
        return this.callback;
    }

    public final RequestAdapter getAdapter() {
        return this.adapter;
    }

    public final List<String> getDomains() {
        return this.options.domains;
    }

    public final int getMaxRetries() {
        return this.options.maxRetries;
    }

    /**
     * Each threshold check is an inclusive comparison, so a value equal to the threshold passes.
     */
    public final boolean meetsFirstThreshold(int value) {
        return isAtLeast(value, this.options.firstThreshold);
    }

    /**
     * Returns the configured limit only when the second threshold is met, and 0 otherwise; an
     * unset limit comes back as -1.
     */
    public final int resolveSecondLimit(int value) {
        if (isAtLeast(value, this.options.secondThreshold)) {
            return this.options.limitValue;
        }
        return 0;
    }

    public final boolean meetsThirdThreshold(int value) {
        return isAtLeast(value, this.options.thirdThreshold);
    }

    public final boolean meetsFourthThreshold(int value) {
        return isAtLeast(value, this.options.fourthThreshold);
    }

    public final boolean meetsFifthThreshold(int value) {
        return isAtLeast(value, this.options.fifthThreshold);
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    /**
     * Mutates this instance's shared Settings2 and returns it, so callers see and change the live
     * settings rather than a copy.
     */
    public final WalkOptions.Settings2 withAdapterClass(Class adapterClass) {
        this.options.adapterClass = adapterClass;
        return this.options;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * The defaults make the first three thresholds pass for any value of -1 or more, and make the
     * fourth and fifth pass only for Integer.MAX_VALUE itself.
     */
    static final class Settings2 {
        private int maxRetries;
        private int firstThreshold;
        private int secondThreshold;
        private int limitValue;
        private int thirdThreshold;
        private int fifthThreshold;
        private int fourthThreshold;
        private boolean enabled;
        private Class adapterClass;
        private Class callbackClass;
        private Class delegateClass;
        private List<String> domains;
        private Object tag;

        /**
         * For example, meetsFirstThreshold(0) is true by default, while meetsFourthThreshold(1000)
         * is false until a lower threshold is set.
         */
        Settings2() {
            this.firstThreshold = -1;
            this.secondThreshold = -1;
            this.limitValue = -1;
            this.thirdThreshold = -1;
            this.fifthThreshold = Integer.MAX_VALUE;
            this.fourthThreshold = Integer.MAX_VALUE;
            this.enabled = true;
        }

        /**
         * Class fields are compared with equals, so two settings built with callbacks of the same
         * class are equal even when the instances differ.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                WalkOptions.Settings2 that = (WalkOptions.Settings2) other;
                if (this.maxRetries != that.maxRetries) {
                    return false;
                } else if (this.firstThreshold != that.firstThreshold) {
                    return false;
                } else if (this.secondThreshold != that.secondThreshold) {
                    return false;
                } else if (this.limitValue != that.limitValue) {
                    return false;
                } else if (this.thirdThreshold != that.thirdThreshold) {
                    return false;
                } else if (this.fifthThreshold != that.fifthThreshold) {
                    return false;
                } else if (this.fourthThreshold != that.fourthThreshold) {
                    return false;
                } else if (this.enabled != that.enabled) {
                    return false;
                } else {
                    if (this.adapterClass != null) {
                        if (!this.adapterClass.equals(that.adapterClass)) {
                            return false;
                        }
                    } else if (that.adapterClass != null) {
                        return false;
                    }

                    if (this.callbackClass != null) {
                        if (!this.callbackClass.equals(that.callbackClass)) {
                            return false;
                        }
                    } else if (that.callbackClass != null) {
                        return false;
                    }

                    if (this.delegateClass != null) {
                        if (!this.delegateClass.equals(that.delegateClass)) {
                            return false;
                        }
                    } else if (that.delegateClass != null) {
                        return false;
                    }

                    if (this.domains != null) {
                        if (!this.domains.equals(that.domains)) {
                            return false;
                        }
                    } else if (that.domains != null) {
                        return false;
                    }

                    if (this.tag != null) {
                        return this.tag.equals(that.tag);
                    } else {
                        return that.tag == null;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Covers every field used in equals, so equal settings always hash equally; the field
         * order only has to stay stable.
         */
        @Override
        public final int hashCode() {
            int result = this.adapterClass != null ? this.adapterClass.hashCode() : 0;
            result = 31 * result + (this.callbackClass != null ? this.callbackClass.hashCode() : 0);
            result = 31 * result + (this.delegateClass != null ? this.delegateClass.hashCode() : 0);
            result = 31 * result + (this.domains != null ? this.domains.hashCode() : 0);
            result = 31 * result + this.maxRetries;
            result = 31 * result + this.firstThreshold;
            result = 31 * result + this.secondThreshold;
            result = 31 * result + this.limitValue;
            result = 31 * result + this.thirdThreshold;
            result = 31 * result + this.fifthThreshold;
            result = 31 * result + this.fourthThreshold;
            result = 31 * result + (this.enabled ? 1 : 0);
            result = 31 * result + (this.tag != null ? this.tag.hashCode() : 0);
            return result;
        }
    }

    /**
     * Each Builder wraps a single WalkOptions, so calling build twice returns the same object
     * with its fields overwritten.
     */
    public static final class Builder {
        private WalkOptions request = new WalkOptions((byte) 0);

        public final WalkOptions.Builder setSecondThresholdEnabled(boolean enabled) {
            // With true, the threshold becomes -1, which any non-negative value meets; with false,
            // it becomes Integer.MAX_VALUE, which only that exact value meets.
            this.request.options.secondThreshold = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setThirdThresholdEnabled(boolean enabled) {
            this.request.options.thirdThreshold = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setFourthThresholdEnabled(boolean enabled) {
            this.request.options.fourthThreshold = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setFifthThresholdEnabled(boolean enabled) {
            this.request.options.fifthThreshold = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setFirstThreshold(int value) {
            this.request.options.firstThreshold = value;
            return this;
        }

        public final WalkOptions.Builder setSecondThreshold(int value) {
            this.request.options.secondThreshold = value;
            return this;
        }

        public final WalkOptions.Builder setLimitValue(int value) {
            this.request.options.limitValue = value;
            return this;
        }

        public final WalkOptions.Builder setThirdThreshold(int value) {
            this.request.options.thirdThreshold = value;
            return this;
        }

        public final WalkOptions.Builder setFourthThreshold(int value) {
            this.request.options.fourthThreshold = value;
            return this;
        }

        public final WalkOptions.Builder setFifthThreshold(int value) {
            this.request.options.fifthThreshold = value;
            return this;
        }

        public final WalkOptions.Builder setEnabled(boolean enabled) {
            this.request.options.enabled = enabled;
            return this;
        }

        public final WalkOptions.Builder setTag(Object tag) {
            this.request.options.tag = tag;
            return this;
        }

        /**
         * Delegates with a null adapter, which leaves delegateClass null.
         */
        public final WalkOptions build(ResultFilter callback, List<String> domains, int maxRetries) {
            return this.build(callback, null, domains, maxRetries);
        }

        public final WalkOptions build(ResultFilter callback, RequestAdapter adapter, List<String> domains, int maxRetries) {
            this.request.callback = callback;
            this.request.adapter = adapter;
            this.request.options.domains = domains;
            this.request.options.maxRetries = maxRetries;
            // Throws NullPointerException when callback is null, after callback and adapter have
            // already been assigned.
            this.request.options.callbackClass = callback.getClass();
            this.request.options.delegateClass = adapter != null ? adapter.getClass() : null;
            return this.request;
        }
    }
}
