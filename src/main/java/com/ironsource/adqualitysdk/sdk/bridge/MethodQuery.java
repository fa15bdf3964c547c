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

    private Class targetClass;
    private int kind;

    private boolean enabled;

    private List<Class> classes = new ArrayList<>();

    private List<Class> extraClasses;

    private int position;

    public MethodQuery() {
        reset();
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getKind() {
        return kind;
    }

    /**
     * <b>Returns:</b> true if the MethodQuery is enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class> getClasses() {
        return classes;
    }

    public final List<Class> getExtraClasses() {
        return extraClasses;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    protected final void reset() {
        super.reset();
        targetClass = null;
        kind = 0;
        enabled = true;
        classes.clear();
        extraClasses = null;
        position = -1;
    }

    /**
     * A helper class that provides methods for building a MethodQuery.
     */
    public static final class Builder extends MemberQuery.StateHolder implements Invocable {

        private MethodQuery target = new MethodQuery();

        private Builder withTargetClass(Class targetClass) {
            target.targetClass = targetClass;
            return this;
        }

        private Builder withKind(int kind) {
            target.kind = kind;
            return this;
        }

        private Builder withEnabled(boolean enabled) {
            target.enabled = enabled;
            return this;
        }

        private Builder withFlags(int flags) {
            target.index |= flags;
            return this;
        }

        private Builder withMask(int mask) {
            target.count |= mask;
            return this;
        }

        private Builder withEnabledAndLimit(boolean enabled, int limit) {
            target.active = enabled;
            target.total = limit;
            return this;
        }

        private Builder addClass(Class clazz) {
            target.classes.add(clazz);
            return this;
        }

        private Builder withExtraClasses(List<Class> extraClasses) {
            target.extraClasses = extraClasses;
            return this;
        }

        private Builder withPosition(int position) {
            target.position = position;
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
                synchronized (ScrambleUtils.lock) {
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];

                    char[] table = charTable;
                    char[] result = new char[length];
                    System.arraycopy(table, start, result, 0, length);

                    if (bits != null) {
                        char[] decoded = new char[length];
                        ScrambleUtils.cursor = 0;
                        char previous = 0;
                        while (ScrambleUtils.cursor < length) {
                            if (bits[ScrambleUtils.cursor] == 1) {
                                decoded[ScrambleUtils.cursor] = (char) ((result[ScrambleUtils.cursor] << 1) + 1 - previous);
                            } else {
                                decoded[ScrambleUtils.cursor] = (char) ((result[ScrambleUtils.cursor] << 1) - previous);
                            }
                            previous = decoded[ScrambleUtils.cursor];
                            ScrambleUtils.cursor++;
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
                        ScrambleUtils.cursor = 0;
                        while (ScrambleUtils.cursor < length) {
                            reversed[ScrambleUtils.cursor] = result[length - ScrambleUtils.cursor - 1];
                            ScrambleUtils.cursor++;
                        }
                        result = reversed;
                    }
                    if (shift > 0) {
                        ScrambleUtils.cursor = 0;
                        while (ScrambleUtils.cursor < length) {
                            result[ScrambleUtils.cursor] = (char) (result[ScrambleUtils.cursor] - params[2]);
                            ScrambleUtils.cursor++;
                        }
                    }
                    return new String(result);
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Decodes an obfuscated string with the xor key.
        private static String unshuffle(String encoded, int seed) {
            char[] chars = null;
            if (encoded != null) {
                chars = encoded.toCharArray();
            }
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
        public final Object invoke(String name, List<Object> args, ScriptEventSink callArgs) {
            while (true) {
                int index;
                switch (name.hashCode()) {
                    case -2020212392:
                        index = name.equals(unscramble("", false, new int[]{}).intern()) ? 8 : -1;
                        break;
                    case -600792781: {
                        float maxVolume = AudioTrack.getMaxVolume();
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
                        return withExtraClasses(getArg(args, 0, List.class));
                    case 2:
                        return withPosition(getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return withKind(getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return withEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return withFlags(getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return withMask(getArg(args, 0, Integer.class).intValue());
                    case 7:
                        return withEnabledAndLimit(getArg(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addClass(getArg(args, 0, Class.class));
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
