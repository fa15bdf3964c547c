/*
 * Holds the settings for choosing methods by reflection: a target class, exact or assignable type
 * matching, a skip count, excluded types, argument types and an argument count, on top of what it
 * inherits from MemberQuery. Its Builder is driven by command name through invoke. invoke maps a
 * name to one of the private setters, to reset or to build, and returns the builder so calls can
 * chain, or returns the query itself from build. Command names are compared with strings produced
 * at call time by two private routines, unscramble and unshuffle. Each routine runs under a shared
 * lock because it keeps its loop cursor in static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable settings object, filled in through {@link Builder}.
 */
public class MethodQuery extends MemberQuery {

    /**
     * Null after reset; compared against exactly or by assignability, depending on exactType.
     */
    private Class targetClass;
    private int skipCount;

    private boolean exactType;

    private List<Class> excludedTypes = new ArrayList<>();

    /**
     * Null after reset, which leaves the argument types unspecified.
     */
    private List<Class> argumentTypes;

    /**
     * Set to -1 by reset, which keeps "no count given" apart from a real count of zero.
     */
    private int argumentCount;

    /**
     * The excludedTypes list is initialised before the constructor body runs, so reset can clear
     * it here.
     */
    public MethodQuery() {
        reset();
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    /**
     * <b>Returns:</b> true if the return type must be the target class itself, not only assignable to it.
     */
    public final boolean isExactType() {
        return exactType;
    }

    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final List<Class> getArgumentTypes() {
        return argumentTypes;
    }

    public final int getArgumentCount() {
        return argumentCount;
    }

    @Override
    protected final void reset() {
        // Lets MemberQuery restore its own settings before this class restores its fields.
        super.reset();
        targetClass = null;
        skipCount = 0;
        exactType = true;
        // Cleared in place rather than replaced, so a list reference obtained earlier from
        // getExcludedTypes also sees the reset.
        excludedTypes.clear();
        argumentTypes = null;
        argumentCount = -1;
    }

    /**
     * A helper class that provides methods for building a MethodQuery.
     */
    public static final class Builder extends MemberQuery.StateHolder implements Invocable {

        /**
         * Every setter changes this one instance, and build returns the same object, so later
         * builder calls keep changing a query that has already been handed out.
         */
        private MethodQuery target = new MethodQuery();

        private Builder withTargetClass(Class targetClass) {
            target.targetClass = targetClass;
            return this;
        }

        private Builder withSkipCount(int skipCount) {
            target.skipCount = skipCount;
            return this;
        }

        private Builder withExactType(boolean exactType) {
            target.exactType = exactType;
            return this;
        }

        private Builder withRequiredModifiers(int modifiers) {
            // The bits are ORed in, so repeated calls add to the earlier ones rather than replace
            // them.
            target.requiredModifiers |= modifiers;
            return this;
        }

        private Builder withExcludedModifiers(int modifiers) {
            target.excludedModifiers |= modifiers;
            return this;
        }

        private Builder withSuperclasses(boolean recursive, int maxDepth) {
            target.recursive = recursive;
            target.maxDepth = maxDepth;
            return this;
        }

        private Builder excludeType(Class clazz) {
            target.excludedTypes.add(clazz);
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        private Builder withArgumentTypes(List<Class> argumentTypes) {
            target.argumentTypes = argumentTypes;
            return this;
        }

        private Builder withArgumentCount(int argumentCount) {
            target.argumentCount = argumentCount;
            return this;
        }

        private Builder reset() {
            target.reset();
            return this;
        }

        private MethodQuery build() {
            return target;
        }

        private static char[] charTable = {};
        private static long xorKey = -6896602081761493686L;

        // Decodes an obfuscated string from the char table.
        private static String unscramble(String encoded, boolean reverse, int[] params) {
            try {
                byte[] bits = null;
                if (encoded != null) {
                    bits = encoded.getBytes("");
                }
                // The cursor is a static field of BitFlagDecodeState, so the whole decode must
                // hold its lock.
                synchronized (BitFlagDecodeState.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];

                    char[] table = charTable;
                    char[] result = new char[length];
                    System.arraycopy(table, start, result, 0, length);

                    if (bits != null) {
                        char[] decoded = new char[length];
                        BitFlagDecodeState.cursor = 0;
                        char previous = 0;
                        while (BitFlagDecodeState.cursor < length) {
                            if (bits[BitFlagDecodeState.cursor] == 1) {
                                decoded[BitFlagDecodeState.cursor] = (char) ((result[BitFlagDecodeState.cursor] << 1) + 1 - previous);
                            } else {
                                decoded[BitFlagDecodeState.cursor] = (char) ((result[BitFlagDecodeState.cursor] << 1) - previous);
                            }
                            previous = decoded[BitFlagDecodeState.cursor];
                            BitFlagDecodeState.cursor++;
                        }
                        result = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - rotation, rotation);
                        System.arraycopy(copy, rotation, result, 0, length - rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        BitFlagDecodeState.cursor = 0;
                        while (BitFlagDecodeState.cursor < length) {
                            reversed[BitFlagDecodeState.cursor] = result[length - BitFlagDecodeState.cursor - 1];
                            BitFlagDecodeState.cursor++;
                        }
                        result = reversed;
                    }
                    if (shift > 0) {
                        BitFlagDecodeState.cursor = 0;
                        while (BitFlagDecodeState.cursor < length) {
                            result[BitFlagDecodeState.cursor] = (char) (result[BitFlagDecodeState.cursor] - params[2]);
                            BitFlagDecodeState.cursor++;
                        }
                    }
                    return new String(result);
                }
            } catch (Throwable throwable) {
                // rethrow throws the original Throwable unchanged, even a checked one, because the
                // cast to T is erased at runtime; this throw is never reached, but it gives the
                // method a terminating statement the language accepts.
                throw rethrow(throwable);
            }
        }

        // Decodes an obfuscated string with the xor key.
        private static String unshuffle(String encoded, int seed) {
            char[] chars = null;
            if (encoded != null) {
                chars = encoded.toCharArray();
            }
            // The cursor and step live in static fields of ShuffleUtils, so they are only touched
            // while holding its lock.
            synchronized (ShuffleUtils.lock) {
                char[] result = ShuffleUtils.shuffleChars(xorKey, chars, seed);
                ShuffleUtils.cursor = 4;
                while (ShuffleUtils.cursor < result.length) {
                    ShuffleUtils.step = ShuffleUtils.cursor - 4;
                    result[ShuffleUtils.cursor] = (char) (int) (result[ShuffleUtils.cursor] ^ result[ShuffleUtils.cursor % 4] ^ ShuffleUtils.step * xorKey);
                    ShuffleUtils.cursor++;
                }
                return new String(result, 4, result.length - 4);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @Override
        public final Object invoke(String name, List<Object> args, ScriptEventSink eventSink) {
            while (true) {
                int index;
                switch (name.hashCode()) {
                    case -2020212392:
                        index = name.equals(unscramble("", false, new int[]{}).intern()) ? 8 : -1;
                        break;
                    case -600792781: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The seed is 1 minus the sign of the maximum volume: 0 when it is
                        // positive, 1 when it is zero, 2 when it is negative.
                        index = name.equals(unshuffle("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) ? 3 : -1;
                        break;
                    }
                    case 94094958:
                        index = name.equals(unshuffle("", KeyEvent.getDeadChar(0, 0)).intern()) ? 10 : -1;
                        break;
                    case 108404047:
                        index = name.equals(unscramble("", false, new int[]{}).intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        index = name.equals(unscramble("", false, new int[]{}).intern()) ? 2 : -1;
                        break;
                    case 200590504:
                        index = name.equals(unscramble("", true, new int[]{}).intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        index = name.equals(unshuffle("", ExpandableListView.getPackedPositionType(0L)).intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        index = name.equals(unshuffle("", TextUtils.getCapsMode("", 0, 0)).intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        index = name.equals(unshuffle("", View.MeasureSpec.getSize(0)).intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        // The seed is the highest key code shifted right by 16 bits.
                        index = name.equals(unshuffle("", KeyEvent.getMaxKeyCode() >> 16).intern()) ? 6 : -1;
                        break;
                    case 1773646829:
                        index = name.equals(unshuffle("", View.MeasureSpec.getSize(0)).intern()) ? 1 : -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        return withTargetClass(getArg(args, 0, Class.class));
                    case 1:
                        return withArgumentTypes(getArg(args, 0, List.class));
                    case 2:
                        return withArgumentCount(getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return withSkipCount(getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return withExactType(getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return withRequiredModifiers(getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return withExcludedModifiers(getArg(args, 0, Integer.class).intValue());
                    case 7:
                        // When only one argument is passed, maxDepth is set to -1.
                        return withSuperclasses(getArg(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : -1);
                    case 8:
                        return excludeType(getArg(args, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }
    }
}
