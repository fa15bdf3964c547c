/*
 * Holds the criteria for selecting fields of a class: a target class, a skip count, an exact-type
 * flag and a list of excluded types, plus modifier masks and superclass settings inherited from
 * MemberQuery. The nested Builder fills one FieldQuery in place and can be driven by name from a
 * script through invoke. Invoke turns a method-name string into one of nine actions, reads typed
 * arguments, and returns either the builder for chaining or the query itself. Build hands out that
 * same instance, so later builder calls, resetConfig included, still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldQuery extends MemberQuery {
    /**
     * Created once and only ever cleared, so the list returned by getExcludedTypes stays the one
     * this query uses.
     */
    private List<Class> excludedTypes = new ArrayList<>();
    private Class targetClass; // target class
    private int skipCount;
    private boolean exactType;

    public FieldQuery() {
        reset();
    }

    /**
     * Calls super first, then restores the defaults: no target class, skip count 0, exact type on
     * and no excluded types. The constructor runs this, so a new query and a reset one start the
     * same way.
     */
    @Override
    protected final void reset() {
        super.reset();
        targetClass = null;
        skipCount = 0;
        exactType = true;
        excludedTypes.clear();
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    public final boolean isExactType() {
        return exactType;
    }

    /**
     * Returns the internal list itself, so a caller that edits it changes this query.
     */
    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    /**
     * Builder class of {@link FieldQuery}.
     */
    public static final class Builder extends MemberQuery.StateHolder implements Invocable {
        /**
         * These four key characters feed each round of decode, two in each half-step.
         */
        private static char key0 = '\ud1c4';
        private static char key2 = '\ucc88';
        private static char key3 = '\u5904';
        private static char key1 = '\ub7f1';
        /**
         * The single query that every with-method mutates; build returns it as is.
         */
        private FieldQuery config = new FieldQuery();

        public final Builder withTargetClass(Class targetClass) {
            config.targetClass = targetClass;
            return this;
        }

        private Builder withSkipCount(int skipCount) {
            config.skipCount = skipCount;
            return this;
        }

        private Builder withExactType(boolean exactType) {
            config.exactType = exactType;
            return this;
        }

        /**
         * ORs into the mask instead of replacing it, so calls add up: passing 1 and then 8 leaves
         * 9.
         */
        public final Builder withRequiredModifiers(int modifiers) {
            config.requiredModifiers |= modifiers;
            return this;
        }

        public final Builder withExcludedModifiers(int modifiers) {
            config.excludedModifiers |= modifiers;
            return this;
        }

        /**
         * When reached through invoke without a second argument, maxDepth is set to -1.
         */
        private Builder withSuperclasses(boolean recursive, int maxDepth) {
            config.recursive = recursive;
            config.maxDepth = maxDepth;
            return this;
        }

        private Builder excludeType(Class clazz) {
            config.excludedTypes.add(clazz);
            return this;
        }

        /**
         * Resets in place, so a query already returned by build is reset as well.
         */
        private Builder resetConfig() {
            config.reset();
            return this;
        }

        public final FieldQuery build() {
            return config;
        }

        @Override
        public final Object invoke(String method, List<Object> args, ScriptEventSink eventSink) {
            // Method names are stored encrypted and matched by hash first
            int action;
            // Each case builds its expected name with decode, using a length computed from
            // platform calls, and interns the result before comparing.
            switch (method.hashCode()) {
                case -1347544616:
                    action = method.equals(decode("",
                            -16777198 - Color.rgb(0, 0, 0)).intern()) ? 2 : -1;
                    break;
                case -923635536:
                    action = method.equals(decode("",
                            Drawable.resolveOpacity(0, 0) + 13).intern()) ? 0 : -1;
                    break;
                case -216533736:
                    action = method.equals(decode("",
                            10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 1 : -1;
                    break;
                case 94094958:
                    action = method.equals(decode("",
                            5 - Color.argb(0, 0, 0, 0)).intern()) ? 8 : -1;
                    break;
                case 108404047:
                    action = method.equals(decode("",
                            MotionEvent.axisFromString("") + 6).intern()) ? 7 : -1;
                    break;
                case 387034026: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    action = method.equals(decode("",
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19).intern()) ? 5 : -1;
                    break;
                }
                case 391966482:
                    action = method.equals(decode("",
                            KeyEvent.keyCodeFromString("") + 21).intern()) ? 3 : -1;
                    break;
                case 1067445448:
                    action = method.equals(decode("",
                            15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 6 : -1;
                    break;
                case 1423210564:
                    action = method.equals(decode("",
                            21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 4 : -1;
                    break;
                default:
                    action = -1;
                    break;
            }
            // The with-methods return this, so a script can chain calls; case 8 returns the
            // FieldQuery instead of the builder.
            switch (action) {
                case 0:
                    return withTargetClass(
                            getArg(args, 0, Class.class)
                    );
                case 1:
                    return withSkipCount(
                            getArg(args, 0, Integer.class).intValue()
                    );
                case 2:
                    return withExactType(
                            getArg(args, 0, Boolean.class).booleanValue()
                    );
                case 3:
                    return withRequiredModifiers(
                            getArg(args, 0, Integer.class).intValue()
                    );
                case 4:
                    return withExcludedModifiers(
                            getArg(args, 0, Integer.class).intValue()
                    );
                case 5:
                    // The depth argument is optional: with only one argument, maxDepth becomes -1.
                    return withSuperclasses(
                            getArg(args, 0, Boolean.class).booleanValue(),
                            (args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : -1)
                    );
                case 6:
                    return excludeType(
                            getArg(args, 0, Class.class)
                    );
                case 7:
                    return resetConfig();
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        /**
         * Transforms the input two characters at a time through 16 keyed rounds and then keeps the
         * first length characters of the result.
         */
        private static String decode(String s, int length) {
            char[] encoded = s != null ? s.toCharArray() : null;
            String result;
            // The position counter is a shared static in CipherState, so decodes are serialized on
            // its lock; without it, concurrent calls would move each other's offset.
            synchronized (CipherState.lock) {
                char[] decoded = new char[encoded.length];
                CipherState.offset = 0;
                char[] block = new char[2];
                while (CipherState.offset < encoded.length) {
                    block[0] = encoded[CipherState.offset];
                    block[1] = encoded[CipherState.offset + 1];
                    // Sum starts at 58224 and drops by 40503 after each round; compound assignment
                    // on char wraps every update to 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Each round adjusts the second character using the first, then the first
                        // using the updated second, each time mixing in sum and two key
                        // characters.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                        sum -= 40503;
                    }
                    decoded[CipherState.offset] = block[0];
                    decoded[CipherState.offset + 1] = block[1];
                    CipherState.offset += 2;
                }
                // Characters past length are dropped, so the caller's length sets the size of the
                // result.
                result = new String(decoded, 0, length);
            }
            return result;
        }
    }
}
