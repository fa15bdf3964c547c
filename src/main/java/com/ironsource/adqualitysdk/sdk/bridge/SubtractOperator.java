/*
 * Implements subtraction for the arithmetic expression tree, where apply picks double, long or int
 * arithmetic from the operand types. getSymbol produces its operator text through decodeXor, a
 * shuffle-then-xor decoder that runs over this class's own key and literal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class SubtractOperator extends ArithmeticExpression {
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueCounter;
    private static int opaqueState = 1;
    /**
     * Seeds ShuffleUtils.shuffleChars and the per-char xor term offset * xorKey; only the low 16
     * bits of that term survive the char cast.
     */
    private static long xorKey = -5792923632142541708L;

    public SubtractOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        boolean z = number instanceof Double;
        int i = 0;
        // Any Double operand makes the subtraction use doubleValue(), so 5 - 2.5 gives the Double
        // 2.5.
        if ((!z ? 0 : 1) != 1 && !(number2 instanceof Double)) {
            // With no Double operand, a Long on either side selects long subtraction, so Integer 5
            // minus Long 2 gives Long 3; two non-Long operands subtract as ints.
            if ((!(number instanceof Long) ? 21 : 29) == 21) {
                int i1 = opaqueCounter + 47;
                opaqueState = i1 % 128;
                if (i1 % 2 == 0) {
                    boolean z1 = number2 instanceof Long;
                    int i2;
                    try {
                        int length = ((Object[]) null).length;
                        i2 = z1 ? 1 : i;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 == 0) {
                        return number.intValue() - number2.intValue();
                    }
                } else if (!(number2 instanceof Long)) {
                    // int subtraction wraps rather than widening: Integer.MIN_VALUE - 1 yields
                    // Integer.MAX_VALUE as an Integer, not a Long.
                    return number.intValue() - number2.intValue();
                }
            }
            return number.longValue() - number2.longValue();
        }
        Double valueOf = number.doubleValue() - number2.doubleValue();
        int i1 = opaqueCounter + 89;
        opaqueState = i1 % 128;
        int i2 = i1 % 2;
        return valueOf;
    }

    @Override
    public final String getSymbol() {
        int i = opaqueState + 67;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        // For a fade duration below 65536 ms, for example 250, the shift gives 0, so the shuffle
        // receives 0 as its second parameter.
        String intern = decodeXor("\uebb6\udba4\ueb9b\u2dfc\u2874", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
        int i2 = opaqueState + 91;
        opaqueCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 25 : 15) != 25) {
            return intern;
        }
        try {
            int length = ((Object[]) null).length;
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated literal by xoring each char with a key-derived stream.
    private static String decodeXor(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // This shares the KeyedXorState lock and fields with EqualityOperator, so the two decoders
        // serialize against each other.
        synchronized (KeyedXorState.lock) {
            toCharArray = ShuffleUtils.shuffleChars(xorKey, toCharArray, i);
            // Starts at 4, so chars 0-3, the key block, are read but never rewritten.
            KeyedXorState.index = 4;
            while (KeyedXorState.index < toCharArray.length) {
                KeyedXorState.offset = KeyedXorState.index - 4;
                // As in EqualityOperator, each char past the four-char key block is xored with key
                // char index % 4 and offset * xorKey, then cut to 16 bits.
                toCharArray[KeyedXorState.index] = (char) (toCharArray[KeyedXorState.index] ^ toCharArray[KeyedXorState.index % 4] ^ KeyedXorState.offset * xorKey);
                KeyedXorState.index++;
            }
        }
        // The result omits the four key chars and is four chars shorter than the array
        // shuffleChars returns.
        return new String(toCharArray, 4, toCharArray.length - 4);
    }
}
