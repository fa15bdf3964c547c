/*
 * Implements the short-circuiting "||" operator. evaluate resolves the left operand and returns
 * that same Variant if asBoolean reports it true. Otherwise it resolves and returns the right
 * operand's Variant as it is, so the result is an operand value rather than a boolean. getSymbol
 * builds the operator's text through decodeString, a keystream decoder based on
 * multiply-with-carry. Here keyValue and currentState act as the advancing counters, and their
 * parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class OrOperator extends BinaryExpression {
    /**
     * XORed into every decoded char together with keyOffset and keyChar.
     */
    private static long lastState;
    private static int currentState = 1;
    private static int keyValue;
    private static char keyChar = '\u734b';
    private static int keyOffset;

    public OrOperator(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        int state = keyValue + 43;
        currentState = state % 128;
        int parity = state % 2;
        int zero = 0;
        Variant left;
        if ((parity == 0 ? 1 : 0) != 1) {
            // When the left operand is true, the right one is never resolved, so none of its side
            // effects run.
            left = getLeft().resolve(scope, context);
            if (left.asBoolean()) {
                return left;
            }
        } else {
            left = getLeft().resolve(scope, context);
            boolean truthy = left.asBoolean();
            int marker;
            try {
                int unused = 39 / 0;
                marker = truthy ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 1) {
                return left;
            }
        }
        // Reached only when the left operand is false by asBoolean; the right Variant is returned
        // without any boolean conversion.
        Variant right = getRight().resolve(scope, context);
        int next = keyValue + 35;
        currentState = next % 128;
        int nextParity = next % 2;
        return right;
    }

    @Override
    public final String getSymbol() {
        int state = currentState + 63;
        keyValue = state % 128;
        // Counter parity picks the seed. The carry seed is four zero chars, and the adjust value
        // comes from getPackedPositionType(0L).
        String symbol = decodeString((char) ((state % 2 != 0 ? 1 : 0) != 0 ? TextUtils.lastIndexOf("", '\u0015', 1, 1) + 9589
                : TextUtils.lastIndexOf("", '0', 0, 0) + 23988), "", "\0\0\0\0",
                ExpandableListView.getPackedPositionType(0L), "").intern();
        int next = currentState + 91;
        keyValue = next % 128;
        int parity = next % 2;
        return symbol;
    }

    // Stream decoder driven by a small multiply-with-carry generator.
    private static String decodeString(char seed, String encoded, String carrySeed, int adjust, String key) {
        char[] keySource = key != null ? key.toCharArray() : null;
        char[] carrySource = carrySeed != null ? carrySeed.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (LaggedKeystreamState.lock) {
            // The key and carry arrays are copies, so each call starts from the same state. Both
            // need at least four entries, because the ring indexes run up to 3.
            char[] work = keySource.clone();
            char[] carry = carrySource.clone();
            // The seed is mixed into the first key slot only.
            work[0] = (char) (seed ^ work[0]);
            carry[2] += (char) adjust;
            int length = data.length;
            char[] output = new char[length];
            LaggedKeystreamState.sharedIndex = 0;
            while (LaggedKeystreamState.sharedIndex < length) {
                // The key and carry arrays act as four-slot rings. At index 5, slot 1 feeds the
                // multiply, carry slot 3 is added, and slot 0 is replaced.
                int second = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int third = (LaggedKeystreamState.sharedIndex + 3) % 4;
                // The new keystream value is (work[i % 4] * 32718 + carry[second]) mod 65535.
                LaggedKeystreamState.sharedChar = (char) ((work[LaggedKeystreamState.sharedIndex % 4] * 32718 + carry[second]) % 65535);
                // The carry is worked out from work[third] before the next line overwrites that
                // slot, so the order of these two lines matters.
                carry[third] = (char) ((work[third] * 32718 + carry[second]) / 65535);
                work[third] = LaggedKeystreamState.sharedChar;
                int position = LaggedKeystreamState.sharedIndex;
                char current = data[LaggedKeystreamState.sharedIndex];
                // Each output char is the new keystream value XORed with the data char, lastState,
                // keyOffset and keyChar, then cut to 16 bits.
                output[position] = (char) (int) (work[third] ^ current ^ lastState ^ keyOffset ^ keyChar);
                LaggedKeystreamState.sharedIndex++;
            }
            result = new String(output);
        }
        return result;
    }
}
