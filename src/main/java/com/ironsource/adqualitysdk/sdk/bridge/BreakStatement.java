/*
 * Represents a break statement in the script interpreter. evaluate ignores scope and context and
 * returns a Variant with a null value, marked by setBreak. toString builds its text through
 * decodeString, which XORs entries of the static keyChars table with a key that depends on
 * position. Static counters, advanced on each call, choose between two argument sets.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class BreakStatement extends Node {
    private static int currentState = 1;
    private static int lastState;
    private static char[] keyChars = {};
    private static long keyLong = -5658825466489375677L;

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        // A new Variant is made on every call, so the break mark is never shared between
        // evaluations.
        Variant result = new Variant(null);
        result.setBreak();
        int state = lastState + 15;
        currentState = state % 128;
        int parity = state % 2;
        return result;
    }

    @Override
    public final String toString() {
        int state = currentState + 105;
        lastState = state % 128;
        char seed;
        int length;
        int capsMode;
        // Counter parity picks the branch, and each branch derives the seed, length and table
        // start offset from platform calls.
        if ((state % 2 != 0 ? 24 : 60) != 24) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The nested comparison gives -1, 0 or 1 for thread time below, equal to or above -1;
            // for any non-negative time it is 1, so the seed is 21875 - 1 = 21874.
            seed = (char) (21875 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            length = ExpandableListView.getPackedPositionGroup(0L) + 6;
            capsMode = TextUtils.getCapsMode("", 0, 0);
        } else {
            long threadTime = SystemClock.currentThreadTimeMillis();
            seed = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) * 19607);
            length = 37 - ExpandableListView.getPackedPositionGroup(1L);
            capsMode = TextUtils.getCapsMode("", 0, 1);
        }
        String symbol = decodeString(seed, length, capsMode).intern();
        int next = currentState + 23;
        lastState = next % 128;
        int nextParity = next % 2;
        return symbol;
    }

    // XORs table chars with a position-scaled key.
    private static String decodeString(char seed, int length, int offset) {
        String result;
        // IndexedXorState.counter is shared by every class that uses this lock, so the loop must
        // run while the lock is held.
        synchronized (IndexedXorState.lock) {
            char[] output = new char[length];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                // Each char is the table entry at counter + offset, XORed with counter * keyLong
                // and then with seed, and cut to 16 bits by the char cast; at position 0 the
                // product is 0, so only seed changes the table char.
                output[IndexedXorState.counter] = (char) (int) (keyChars[IndexedXorState.counter + offset] ^ IndexedXorState.counter * keyLong ^ seed);
                IndexedXorState.counter++;
            }
            result = new String(output);
        }
        return result;
    }
}
