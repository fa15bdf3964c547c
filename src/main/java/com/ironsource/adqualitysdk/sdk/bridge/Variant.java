/*
 * Variant wraps a script value together with three control-flow flags, return, break and continue,
 * which callers read to stop or skip execution. Its setters change the flag on this object and
 * return it, so a result can be flagged in a single expression. asBoolean and asNumber convert the
 * wrapped value for conditions and arithmetic. toString quotes String values with decoded
 * delimiters and prints other values as they are.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class Variant {

    /**
     * Static decoder settings: alphabet is the lookup table, charOffset is subtracted from each
     * looked-up char, and the two flags choose the input source.
     */
    private static int charOffset = 70;
    private static boolean decodeBytes = true;
    private static int counter;
    private static int index = 1;
    private static boolean decodeChars = true;
    private static char[] alphabet = {'h'};

    /**
     * The three flags start false; setBreak and setContinue can only turn theirs on, while
     * setReturn can also clear its flag.
     */
    private boolean returnFlag;
    private boolean breakFlag;
    private boolean continueFlag;
    /**
     * May hold any object, including null or another Rule, which Rule.resolve treats as something
     * further to evaluate.
     */
    private Object value;

    public Variant(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        int i = counter + 109;
        index = i % 128;
        int i3 = index + 43;
        counter = i3 % 128;
        return value;
    }

    /**
     * Truthiness rules: null is false, a Boolean is itself, and numbers are true when non-zero.
     * For example, Double -0.0 equals 0.0 and is false, while NaN is not equal to 0.0 and is true.
     */
    public final boolean asBoolean() {
        int i = index + 103;
        int i1 = i % 128;
        counter = i1;
        Object o = value;
        if (o == null) {
            return false;
        }
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Integer) {
            return ((Integer) o).intValue() != 0;
        }
        if (o instanceof Long) {
            return ((Long) o).longValue() != 0L;
        }
        if (o instanceof Double) {
            return ((Double) o).doubleValue() != 0.0;
        }
        // Any other non-null value counts as true.
        if (!(o instanceof String)) {
            return true;
        }
        i1 += 7;
        index = i1 % 128;
        // A String is true unless it is empty.
        return !TextUtils.isEmpty((String) o);
    }

    /**
     * Only Integer, Long and Double are returned; other Number types such as Float, and numeric
     * Strings, give null.
     */
    public final Number asNumber() {
        Object o = value;
        if (o instanceof Integer) {
            return (Integer) o;
        }
        if (o instanceof Long) {
            int i = counter + 9;
            index = i % 128;
            Long number = (Long) o;
            int i3 = index + 107;
            counter = i3 % 128;
            return number;
        }
        if (o instanceof Double) {
            return (Double) o;
        }
        return null;
    }

    public final boolean isReturn() {
        int i = index + 107;
        counter = i % 128;
        boolean result = this.returnFlag;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Returning this lets a caller flag a fresh result inline, as in new
     * Variant(x).setReturn(true).
     */
    public final Variant setReturn(boolean returned) {
        int i = counter + 45;
        index = i % 128;
        this.returnFlag = returned;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i1 = index + 93;
        counter = i1 % 128;
        return this;
    }

    public final boolean isBreak() {
        int idx = index;
        int i1 = idx + 117;
        counter = i1 % 128;
        boolean z = this.breakFlag;
        int i3 = idx + 45;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return z;
    }

    public final Variant setBreak() {
        int i = counter + 45;
        index = i % 128;
        this.breakFlag = true;
        int i3 = index + 29;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 94 / 0;
        }
        return this;
    }

    public final boolean isContinue() {
        int i = counter + 67;
        int i1 = i % 128;
        index = i1;
        boolean d = this.continueFlag;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        i1 += 53;
        counter = i1 % 128;
        return d;
    }

    public final Variant setContinue() {
        int i = index + 105;
        int i1 = i % 128;
        counter = i1;
        this.continueFlag = true;
        i1 += 81;
        index = i1 % 128;
        return this;
    }

    @Override
    public final String toString() {
        int i = counter + 117;
        index = i % 128;
        // Only String values are quoted; null and other values use String.valueOf, so null prints
        // as "null".
        if (value instanceof String) {
            String s = new StringBuilder()
                    .append(decrypt_str_(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern()).append(value)
                    .append(decrypt_str_(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern()).toString();
            int i2 = counter + 71;
            index = i2 % 128;
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return s;
        }
        return String.valueOf(value);
    }

    // Decodes an obfuscated string constant from a byte, char or int source, read backwards.
    private static String decrypt_str_(int base, String text, int[] codes, String encoded) {
        try {
            // ISO-8859-1 turns each char into exactly one byte; the bytes are signed, so values of
            // 128 and above come out negative before base is added.
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String decoded;
            synchronized (SharedCounters.lock) {
                char[] table = alphabet;
                int offset = charOffset;
                // decodeBytes is true as initialised and nothing here assigns it, so the byte
                // source is the branch taken.
                if (decodeBytes) {
                    char[] result = new char[SharedCounters.index = bytes.length];
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        // Output position j reads input position length-1-j, so the input is read
                        // back to front; for length 3, result[0] comes from the last byte.
                        result[SharedCounters.depth] = (char) (table[bytes[SharedCounters.index - 1 - SharedCounters.depth] + base] - offset);
                        SharedCounters.depth++;
                    }
                    return new String(result);
                }
                if (decodeChars) {
                    char[] result = new char[SharedCounters.index = chars.length];
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        // The char and int sources subtract base before indexing, whereas the byte
                        // source adds it.
                        result[SharedCounters.depth] = (char) (table[chars[SharedCounters.index - 1 - SharedCounters.depth] - base] - offset);
                        SharedCounters.depth++;
                    }
                    return new String(result);
                }
                char[] result = new char[SharedCounters.index = codes.length];
                SharedCounters.depth = 0;
                while (SharedCounters.depth < SharedCounters.index) {
                    result[SharedCounters.depth] = (char) (table[codes[SharedCounters.index - 1 - SharedCounters.depth] - base] - offset);
                    SharedCounters.depth++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged, and
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
