/*
 * Represents a continue statement in the script interpreter. evaluate returns a Variant with a
 * null value, marked by setContinue, and reads nothing from scope or context. toString builds its
 * text through decodeString, which rearranges chars with ShuffleUtils.shuffleChars using keyLong,
 * then XORs every char after the first four. Static counters are advanced on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ContinueStatement extends Node {
    private static int lastState = 1;
    private static long keyLong = 3641388993070997310L;
    private static int currentState;

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        // A new Variant is made on every call, so the continue mark is never shared between
        // evaluations.
        Variant result = new Variant(null);
        result.setContinue();
        int state = currentState + 101;
        lastState = state % 128;
        if (state % 2 == 0) {
            int unused = 74 / 0;
        }

        return result;
    }

    @Override
    public final String toString() {
        int state = currentState + 21;
        lastState = state % 128;
        int parity = state % 2;
        // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so the offset
        // passed is 0.
        String symbol = decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern();
        int next = currentState + 79;
        lastState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return symbol;
    }

    // The first four shuffled chars seed the XOR of the remaining ones.
    private static String decodeString(String encoded, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;

        synchronized (ShuffleUtils.lock) {
            // The shuffled array's first four chars act as the key and are left out of the
            // returned string.
            char[] output = ShuffleUtils.shuffleChars(keyLong, source, offset);
            ShuffleUtils.primaryCount = 4;

            while (ShuffleUtils.primaryCount < output.length) {
                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                // Each later char is XORed with one of the four key chars in rotation and with
                // (position - 4) * keyLong; at position 5 that is output[1] and 1 * keyLong.
                output[ShuffleUtils.primaryCount] = (char) (output[ShuffleUtils.primaryCount] ^ output[ShuffleUtils.primaryCount % 4] ^ ShuffleUtils.secondaryCount * keyLong);
                ++ShuffleUtils.primaryCount;
            }

            // The result is output.length - 4 chars long and begins right after the key chars.
            return new String(output, 4, output.length - 4);
        }
    }
}
