/*
 * Implements the "!=" operator through three hooks of ComparisonExpression. interpretCompare maps
 * a comparison result to a boolean. compareStrings checks Strings with equals, and compareObjects
 * checks references with ==; both return false when their operands match. getSymbol builds the
 * operator's text by XORing the two-entry keyChars table with a key that depends on position.
 * Static counters are advanced on each call and choose branches by parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class InequalityOperator extends ComparisonExpression {
    private static int lastState;
    private static int currentState = 1;
    private static char[] keyChars = new char[]{'!', '\u30c6'};
    private static long keyLong = 8469448759600689403L;

    public InequalityOperator(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    final boolean interpretCompare(int comparison) {
        int previous = lastState;
        int state = previous + 25;
        int next = state % 128;
        currentState = next;
        int parity = state % 2;
        // Any nonzero comparison result means the operands differ: -1 or 1 return true, and 0
        // returns false.
        if ((comparison != 0 ? 0 : 1) != 1) {
            next += 43;
            lastState = next % 128;
            int nextParity = next % 2;
            return true;
        }
        previous += 97;
        currentState = previous % 128;
        int nextParity = previous % 2;
        return false;
    }

    @Override
    final boolean compareStrings(String first, String second) {
        // Equal strings by equals return false; first must be non-null because equals is called on
        // it.
        if ((!first.equals(second) ? 28 : 54) != 28) {
            int state = lastState + 79;
            currentState = state % 128;
            if ((state % 2 == 0 ? 65 : 33) != 33) {
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int state = lastState + 69;
        currentState = state % 128;
        return (state % 2 == 0 ? 0 : 1) != 0;
    }

    @Override
    final boolean compareObjects(Object first, Object second) {
        int state = lastState + 77;
        currentState = state % 128;
        int parity = state % 2;
        boolean differs = true;
        if (parity == 0) {
            int marker;
            try {
                ((InequalityOperator) null).superHashCode();
                marker = first != second ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 1) {
                return false;
            }
        } else if (first == second) {
            return false;
        }
        int next = currentState + 17;
        lastState = next % 128;
        return (next % 2 != 0 ? 91 : 25) == 91 ? false : differs;
    }

    @Override
    public final String getSymbol() {
        int state = currentState + 69;
        lastState = state % 128;
        int parity = state % 2;
        // The empty-string search gives -1, so seed is 0; for process and thread ids below 4194304
        // both shifts give 0, which means length 2 and offset 0 and covers both keyChars entries.
        String symbol = decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), 2 - (android.os.Process.myPid() >> 22),
                android.os.Process.myTid() >> 22).intern();
        int next = currentState + 49;
        lastState = next % 128;
        int nextParity = next % 2;
        return symbol;
    }

    // XORs table chars with a position-scaled key.
    private static String decodeString(char seed, int length, int offset) {
        String result;
        synchronized (IndexedXorState.lock) {
            char[] output = new char[length];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                // Each char is keyChars[counter + offset], XORed with counter * keyLong and seed,
                // then cut to 16 bits.
                output[IndexedXorState.counter] = (char) (int) (keyChars[IndexedXorState.counter + offset] ^ IndexedXorState.counter * keyLong ^ seed);
                IndexedXorState.counter++;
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
