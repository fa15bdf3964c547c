/*
 * Configures a depth-limited walk. It holds a result callback, an optional adapter and a
 * WalkSettings with the domain list, the maximum walk depth and a depth threshold for each
 * feature. Builder writes directly into a single WalkOptions, and build attaches the listeners,
 * domains and depth and records the listener classes in the settings. Each query compares the
 * caller's depth against a threshold using >=, so -1 enables a feature at every non-negative depth
 * and Integer.MAX_VALUE disables it everywhere except that exact value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Holds the two listener objects plus a WalkSettings that carries all thresholds, so equality and
 * hashing of a configuration depend only on WalkSettings.
 */
public final class WalkOptions {
    private ResultFilter callback;
    private RequestAdapter adapter;
    private WalkOptions.WalkSettings options;

    /**
     * The unused byte gives Builder a package-private way in while the no-argument constructor
     * stays private.
     */
    WalkOptions(byte unused) {
        this();
    }

    private WalkOptions() {
        this.options = new WalkOptions.WalkSettings();
    }

    public final ResultFilter getCallback() {
        return this.callback;
    }

    public final RequestAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the same list reference passed to build, not a copy.
     */
    public final List<String> getDomains() {
        return this.options.domains;
    }

    public final int getMaxWalkDepth() {
        return this.options.maxWalkDepth;
    }

    /**
     * For example, with matchDepth 2, depth 1 gives false and depth 2 gives true.
     */
    public final boolean reportsMatchesAt(int depth) {
        return isAtLeast(depth, this.options.matchDepth);
    }

    /**
     * Returns the configured limit only when the limit depth is reached, and 0 otherwise; an
     * unset limit comes back as -1.
     */
    public final int elementLimitAt(int depth) {
        // For example, with limitDepth 3 and elementLimit 50, depth 2 returns 0 and depth 3
        // returns 50.
        if (isAtLeast(depth, this.options.limitDepth)) {
            return this.options.elementLimit;
        }
        return 0;
    }

    public final boolean entersCollectionsAt(int depth) {
        return isAtLeast(depth, this.options.collectionDepth);
    }

    public final boolean entersMapsAt(int depth) {
        return isAtLeast(depth, this.options.mapDepth);
    }

    public final boolean entersArraysAt(int depth) {
        return isAtLeast(depth, this.options.arrayDepth);
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    /**
     * Mutates this instance's shared WalkSettings and returns it, so callers see and change the live
     * settings rather than a copy.
     */
    public final WalkOptions.WalkSettings withAdapterClass(Class adapterClass) {
        // build never touches adapterClass, so this value survives it; changing it alters the
        // settings' hashCode, which matters if they are already a hash key.
        this.options.adapterClass = adapterClass;
        return this.options;
    }

    /**
     * The test is inclusive, so a depth equal to the threshold passes.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * The defaults make the match, limit and collection depths pass for any value of -1 or more, and make the
     * array and map depths pass only for Integer.MAX_VALUE itself.
     */
    static final class WalkSettings {
        private int maxWalkDepth;
        private int matchDepth;
        private int limitDepth;
        private int elementLimit;
        private int collectionDepth;
        private int arrayDepth;
        private int mapDepth;
        private boolean enabled;
        private Class adapterClass;
        private Class callbackClass;
        private Class delegateClass;
        private List<String> domains;
        private Object tag;

        /**
         * For example, reportsMatchesAt(0) is true by default, while entersMapsAt(1000)
         * is false until a lower threshold is set.
         */
        WalkSettings() {
            this.matchDepth = -1;
            this.limitDepth = -1;
            this.elementLimit = -1;
            this.collectionDepth = -1;
            this.arrayDepth = Integer.MAX_VALUE;
            this.mapDepth = Integer.MAX_VALUE;
            this.enabled = true;
        }

        /**
         * Compares the primitive fields first, then each nullable reference in a null-safe way,
         * and requires exactly the same runtime class. Only the listener classes are compared, so
         * two different callbacks of one class count as equal.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                WalkOptions.WalkSettings that = (WalkOptions.WalkSettings) other;
                if (this.maxWalkDepth != that.maxWalkDepth) {
                    return false;
                } else if (this.matchDepth != that.matchDepth) {
                    return false;
                } else if (this.limitDepth != that.limitDepth) {
                    return false;
                } else if (this.elementLimit != that.elementLimit) {
                    return false;
                } else if (this.collectionDepth != that.collectionDepth) {
                    return false;
                } else if (this.arrayDepth != that.arrayDepth) {
                    return false;
                } else if (this.mapDepth != that.mapDepth) {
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

        @Override
        public final int hashCode() {
            // Folds the same thirteen fields that equals checks, with a multiplier of 31, so equal
            // settings always hash alike; overflow simply wraps.
            int result = this.adapterClass != null ? this.adapterClass.hashCode() : 0;
            result = 31 * result + (this.callbackClass != null ? this.callbackClass.hashCode() : 0);
            result = 31 * result + (this.delegateClass != null ? this.delegateClass.hashCode() : 0);
            result = 31 * result + (this.domains != null ? this.domains.hashCode() : 0);
            result = 31 * result + this.maxWalkDepth;
            result = 31 * result + this.matchDepth;
            result = 31 * result + this.limitDepth;
            result = 31 * result + this.elementLimit;
            result = 31 * result + this.collectionDepth;
            result = 31 * result + this.arrayDepth;
            result = 31 * result + this.mapDepth;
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

        public final WalkOptions.Builder setLimitEnabled(boolean enabled) {
            // Writes the same field as setLimitDepth, so whichever of the two is called last wins.
            this.request.options.limitDepth = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setCollectionsEnabled(boolean enabled) {
            this.request.options.collectionDepth = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setMapsEnabled(boolean enabled) {
            this.request.options.mapDepth = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final WalkOptions.Builder setArraysEnabled(boolean enabled) {
            this.request.options.arrayDepth = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Any int is accepted; a negative value acts like -1 for all non-negative depths.
         */
        public final WalkOptions.Builder setMatchDepth(int value) {
            this.request.options.matchDepth = value;
            return this;
        }

        public final WalkOptions.Builder setLimitDepth(int value) {
            this.request.options.limitDepth = value;
            return this;
        }

        public final WalkOptions.Builder setElementLimit(int value) {
            this.request.options.elementLimit = value;
            return this;
        }

        public final WalkOptions.Builder setCollectionDepth(int value) {
            this.request.options.collectionDepth = value;
            return this;
        }

        public final WalkOptions.Builder setMapDepth(int value) {
            this.request.options.mapDepth = value;
            return this;
        }

        public final WalkOptions.Builder setArrayDepth(int value) {
            this.request.options.arrayDepth = value;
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

        public final WalkOptions build(ResultFilter callback, List<String> domains, int maxWalkDepth) {
            // Passes a null adapter, which leaves delegateClass null.
            return this.build(callback, null, domains, maxWalkDepth);
        }

        /**
         * The callback must be non-null, because its getClass is called; the adapter may be null.
         */
        public final WalkOptions build(ResultFilter callback, RequestAdapter adapter, List<String> domains, int maxWalkDepth) {
            this.request.callback = callback;
            this.request.adapter = adapter;
            this.request.options.domains = domains;
            this.request.options.maxWalkDepth = maxWalkDepth;
            // Records the runtime classes of the listeners, which is what equality and hashing
            // see.
            this.request.options.callbackClass = callback.getClass();
            this.request.options.delegateClass = adapter != null ? adapter.getClass() : null;
            return this.request;
        }
    }
}
