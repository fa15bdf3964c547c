/*
 * Implements multiplication as an ArithmeticExpression. apply receives two Numbers and multiplies
 * them in the widest type present, with double over long over int, returning the boxed product.
 * getSymbol builds the operator's text through decodeString. decodeString shifts each char,
 * subtracts keyOffset, and can rotate the result left and then reverse it, all while holding the
 * DecodeState lock. Static counters advance on each call, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class MultiplyOperator extends ArithmeticExpression {
    private static int lastState;
    private static int currentState = 1;
    /**
     * Subtracted from each char after the shift is added, so the net change per char is shift -
     * 18.
     */
    private static int keyOffset = 18;

    public MultiplyOperator(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Number apply(Number first, Number second) {
        int state = lastState + 105;
        currentState = state % 128;
        useDouble: {
            if ((state % 2 == 0 ? 12 : 38) != 38) {
                boolean isDouble = first instanceof Double;
                int marker;
                try {
                    ((MultiplyOperator) null).superHashCode();
                    marker = !isDouble ? 10 : 33;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 10) {
                    break useDouble;
                }
            } else if (first instanceof Double) {
                break useDouble;
            }
            if (!(second instanceof Double)) {
                // With no Long and no Double present, the int product wraps on overflow: 65536 *
                // 65536 gives 0.
                if (!(first instanceof Long) && !(second instanceof Long)) {
                    return first.intValue() * second.intValue();
                }
                // A single Long is enough to widen both sides: Integer 3 * Long 4 gives 12L.
                Long longProduct = first.longValue() * second.longValue();
                int longState = currentState + 53;
                lastState = longState % 128;
                if (longState % 2 != 0) {
                    try {
                        int unused = 2 / 0;
                        return longProduct;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return longProduct;
            }
        }
        Double doubleProduct = first.doubleValue() * second.doubleValue();
        int doubleState = currentState + 17;
        lastState = doubleState % 128;
        if ((doubleState % 2 != 0 ? 0 : 1) != 0) {
            return doubleProduct;
        }
        try {
            int unused = 87 / 0;
            return doubleProduct;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSymbol() {
        int state = currentState + 123;
        lastState = state % 128;
        // Counter parity picks one of two argument sets; the second set asks for reversal and the
        // first does not.
        return ((state % 2 != 0 ? 88 : 34) != 88
                ? decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1, "", false, -TextUtils.indexOf("", '0', 0),
                (byte) KeyEvent.getModifierMetaStateMask() + 61)
                : decodeString(0 << ViewConfiguration.getDoubleTapTimeout() - 121, "", true, -TextUtils.indexOf("", 'Z', 0),
                (byte) KeyEvent.getModifierMetaStateMask() + 65)).intern();
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static String decodeString(int length, String encoded, boolean reverse, int rotation, int shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            // Every output char is source char + shift - keyOffset; a source char of 100 with
            // shift 61 becomes 100 + 61 - 18 = 143.
            char[] output = new char[length];
            DecodeState.offset = 0;
            while (DecodeState.offset < length) {
                DecodeState.radix = source[DecodeState.offset];
                output[DecodeState.offset] = (char) (DecodeState.radix + shift);
                output[DecodeState.offset] -= keyOffset;
                DecodeState.offset++;
            }
            // This rotates left by the given amount, moving the first rotation chars to the end:
            // length 5 with rotation 2 turns "abcde" into "cdeab". The amount must not be greater
            // than length or arraycopy throws. A rotation of zero or less is skipped.
            if (rotation > 0) {
                DecodeState.index = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - DecodeState.index, DecodeState.index);
                System.arraycopy(copy, DecodeState.index, output, 0, length - DecodeState.index);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; swapping the two steps
            // would give a different string.
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.offset = 0;
                while (DecodeState.offset < length) {
                    reversed[DecodeState.offset] = output[length - DecodeState.offset - 1];
                    DecodeState.offset++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the result of the superclass hashCode, called on this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
