/*
 * Implements less-or-equal for the relational expression tree, where interpretCompare accepts a
 * comparison result of zero or below. getSymbol derives an output length from ViewConfiguration
 * and passes it with a two-char literal to decodeTea. decodeTea runs a TEA-style decryption over
 * each char pair using the four static key chars, then trims the result to that length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LessOrEqualOperator extends RelationalExpression {
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueState = 1;
    /**
     * The four key chars feed the round function: key2 and key3 when updating the second half of a
     * pair, key0 and key1 when updating the first.
     */
    private static char key2 = '\udad7';
    private static int opaqueCounter;
    private static char key0 = '\ue5f7';
    private static char key3 = '\u665e';
    private static char key1 = '\u2860';

    public LessOrEqualOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    final boolean interpretCompare(int i) {
        // A comparison result of 0 or below returns true, and a positive result returns false.
        int i2 = i > 0 ? 8 : 28;
        if (i2 != 8) {
            i2 = opaqueState + 35;
            opaqueCounter = i2 % 128;
            i2 %= 2;
            return true;
        }
        i2 = opaqueState + 95;
        opaqueCounter = i2 % 128;
        i2 %= 2;
        return false;
    }

    @Override
    public final String getSymbol() {
        int tapTimeout;
        int i = opaqueCounter + 39;
        opaqueState = i % 128;
        i %= 2;
        char c = '\r';
        if (i == 0) {
            c = '\n';
        }
        if (c != '\n') {
            // With a tap timeout below 65536 ms, for example 100, the shift gives 0 and the length
            // is 2, matching the two encoded chars; the output length comes from this value, not
            // from the input.
            tapTimeout = 2 - (ViewConfiguration.getTapTimeout() >> 16);
        } else {
            tapTimeout = 2 - (ViewConfiguration.getTapTimeout() + 55);
        }
        return decodeTea("\uc51f\ucf85", tapTimeout).intern();
    }

    // Decodes an obfuscated literal with 16 rounds of TEA on 16-bit char pairs.
    private static String decodeTea(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // TeaState.index is a shared static field, so the lock stops concurrent decodes from
        // moving each other's position.
        synchronized (TeaState.lock) {
            char[] cArr = new char[toCharArray.length];
            TeaState.index = 0;
            char[] cArr2 = new char[2];
            // Reads chars in pairs, so the input length must be even; an odd length would read one
            // past the end.
            while (TeaState.index < toCharArray.length) {
                cArr2[0] = toCharArray[TeaState.index];
                cArr2[1] = toCharArray[TeaState.index + 1];
                // The int sum starts at 58224 and drops by 40503 per round, while each char update
                // wraps modulo 65536 through the compound-assignment cast.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // Since + binds tighter than ^, the terms are (v + sum), (v << 4) + key and (v
                    // >>> 5) + key; they are xored together and subtracted from the other half.
                    cArr2[1] -= cArr2[0] + i2 ^ (cArr2[0] << 4) + key2 ^ (cArr2[0] >>> 5) + key3;
                    cArr2[0] -= cArr2[1] + i2 ^ (cArr2[1] << 4) + key0 ^ (cArr2[1] >>> 5) + key1;
                    i2 -= 40503;
                }
                cArr[TeaState.index] = cArr2[0];
                cArr[TeaState.index + 1] = cArr2[1];
                TeaState.index += 2;
            }
            // Returns the first i decoded chars; an i larger than the input length throws.
            return new String(cArr, 0, i);
        }
    }
}
