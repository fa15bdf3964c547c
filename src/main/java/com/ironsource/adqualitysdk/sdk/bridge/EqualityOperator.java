/*
 * Implements equality for the rule expression tree: interpretCompare turns a comparison result of
 * 0 into true, compareStrings defers to String.equals, and compareObjects tests reference
 * identity. getSymbol produces the operator text by passing an encoded literal and a parameter
 * derived from ViewConfiguration to decodeKeyed. decodeKeyed shuffles the chars through
 * ShuffleUtils and then xors them while holding KeyedXorState.lock. The static opaqueState and
 * opaqueCounter fields are rewritten on every call and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualityOperator extends ComparisonExpression {
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueState = 1;
    /**
     * Mixed into each decoded char as offset * xorKey; only the low 16 bits of the xor survive the
     * cast to char.
     */
    private static long xorKey = -2786780771949526753L;
    private static int opaqueCounter;

    public EqualityOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    final boolean interpretCompare(int i) {
        int i1 = opaqueCounter + 73;
        int i2 = i1 % 128;
        opaqueState = i2;
        int i3 = i1 % 2;
        // A comparison result of exactly 0 yields true and any other value yields false; the
        // counter updates around this check don't change the outcome.
        if ((i == 0 ? 30 : 85) != 30) {
            return false;
        }
        int i4 = i2 + 37;
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        i2 += 97;
        opaqueCounter = i2 % 128;
        int i6 = i2 % 2;
        return true;
    }

    @Override
    final boolean compareStrings(String str, String str2) {
        int i = opaqueState + 19;
        opaqueCounter = i % 128;
        i %= 2;
        // Delegates to String.equals, so str must be non-null, while a null str2 simply gives
        // false.
        boolean equals = str.equals(str2);
        i = opaqueState + 89;
        opaqueCounter = i % 128;
        i %= 2;
        return equals;
    }

    @Override
    final boolean compareObjects(Object obj, Object obj2) {
        // Compares references, not equals(), so two distinct but equal objects never reach the
        // true return.
        if (!(obj == obj2)) {
            int i = opaqueState + 93;
            opaqueCounter = i % 128;
            if ((i % 2 != 0 ? 42 : 28) != 42) {
                return false;
            }
            try {
                int i1 = 89 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = opaqueCounter + 15;
        opaqueState = i3 % 128;
        i3 %= 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        boolean z = false;
        int i = opaqueCounter + 95;
        opaqueState = i % 128;
        i %= 2;
        int doubleTapTimeout;
        if (i == 0) {
            z = true;
        }
        // Both branches yield 1 for a non-negative timeout below 65536. With 300 ms, 300 >> 95
        // shifts by 95 & 31 = 31 to give 0, and 1 >>> 0 = 1; 300 >> 16 = 0, and 0 + 1 also gives
        // 1.
        if (z) {
            doubleTapTimeout = 1 >>> (ViewConfiguration.getDoubleTapTimeout() >> 95);
        } else {
            doubleTapTimeout = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
        }
        // intern() makes repeated calls return the same String instance for the same decoded text.
        String intern = decodeKeyed("\uf75c\u9e82\u3518\uebff\uf761\udfa0", doubleTapTimeout).intern();
        int i1 = opaqueCounter + 109;
        opaqueState = i1 % 128;
        if (i1 % 2 != 0) {
            return intern;
        }
        try {
            int i2 = 49 / 0;
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated literal by xoring each char with a key-derived stream.
    private static String decodeKeyed(String str, int i) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // The loop index and offset are static fields of KeyedXorState shared by every caller, so
        // without the lock two concurrent decodes could advance each other's index.
        synchronized (KeyedXorState.lock) {
            toCharArray = ShuffleUtils.shuffleChars(xorKey, toCharArray, i);
            KeyedXorState.index = 4;
            // Chars 0-3 are never rewritten because the loop starts at 4, so index % 4 always
            // reads the unmodified key block; for example, index 6 uses key char 2 and offset 2.
            while (KeyedXorState.index < toCharArray.length) {
                KeyedXorState.offset = KeyedXorState.index - 4;
                toCharArray[KeyedXorState.index] = (char) (toCharArray[KeyedXorState.index] ^ toCharArray[KeyedXorState.index % 4] ^ KeyedXorState.offset * xorKey);
                KeyedXorState.index++;
            }
        }
        // Drops the four key chars, so the result is four chars shorter than the shuffled array.
        return new String(toCharArray, 4, toCharArray.length - 4);
    }
}
