/*
 * Implements greater-or-equal for the relational expression tree, where interpretCompare accepts
 * any non-negative comparison result. getSymbol builds its operator text by calling
 * decodeCharPairs with a key char, a carry block, a seed block and a payload. The decoder keeps
 * four seed chars and four carry chars and advances them with a multiply-by-32718, modulo-65535
 * step. Each new state char is xored into one payload char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class GreaterOrEqualOperator extends RelationalExpression {
    /**
     * Folded into every output char; because the xor result is cast to char, only its low 16 bits
     * affect the output.
     */
    private static long xorKey = -9082196244975449637L;
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueCounter;
    private static char xorChar;
    private static int opaqueState = 1;
    private static int xorOffset;

    public GreaterOrEqualOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    final boolean interpretCompare(int i) {
        int i2 = opaqueCounter;
        int i3 = i2 + 67;
        opaqueState = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 1;
        // Non-negative comparison results return true, so 0 (equal operands) counts as
        // greater-or-equal; negative results never return true.
        if ((i >= 0 ? 45 : 82) != 45) {
            i2 += 47;
            opaqueState = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : i5) != 0) {
                return false;
            }
            try {
                ((GreaterOrEqualOperator) null).hashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int i = opaqueState + 75;
        opaqueCounter = i % 128;
        int i2 = i % 2;
        // MeasureSpec.getMode(0) is 0, so decodeCharPairs leaves the third carry char unchanged;
        // the key char is 15189 adjusted by TextUtils.getCapsMode on an empty string.
        String intern = decodeCharPairs((char) (15189 - TextUtils.getCapsMode("", 0, 0)), "\uf088\u164b", "\u09db\u7dda\u8ea2\u81f5", View.MeasureSpec.getMode(0), "\ub5f3\u9f13\u5598\uc43b").intern();
        int i3 = opaqueCounter + 93;
        opaqueState = i3 % 128;
        if ((i3 % 2 == 0 ? 65 : 92) != 92) {
            try {
                int length = ((Object[]) null).length;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    // Decodes an obfuscated literal with a rolling multiply-and-xor keystream.
    private static String decodeCharPairs(char c, String str, String str2, int i, String str3) {
        // str3 seeds the running state, str2 is the four-char carry block, and str is the payload
        // whose length sets the output length; the key char c is xored into the first seed char.
        char[] toCharArray = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        String result;
        // RollingXorState.index and next are shared static fields, so the lock keeps concurrent
        // decodes from sharing one loop counter.
        synchronized (RollingXorState.lock) {
            char[] cArr = toCharArray.clone();
            char[] cArr4 = cArr2.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr4[2] += (char) i;
            int length = cArr3.length;
            char[] cArr5 = new char[length];
            RollingXorState.index = 0;
            while (RollingXorState.index < length) {
                // Each step updates one of four slots: index 0 reads carry slot 2 and writes slot
                // 3, and index 1 reads carry slot 3 and writes slot 0, cycling with period 4.
                int i3 = (RollingXorState.index + 2) % 4;
                int i2 = (RollingXorState.index + 3) % 4;
                // The int arithmetic cannot overflow: 65535 * 32718 + 65535 = 2,144,239,665, which
                // is below Integer.MAX_VALUE.
                RollingXorState.next = (char) ((cArr[RollingXorState.index % 4] * 32718 + cArr4[i3]) % 65535);
                // The carry is computed from cArr[i2] before the next line overwrites that slot,
                // so swapping these two lines would change every later char.
                cArr4[i2] = (char) ((cArr[i2] * 32718 + cArr4[i3]) / 65535);
                cArr[i2] = RollingXorState.next;
                int i5 = RollingXorState.index;
                char c1 = cArr3[RollingXorState.index];
                cArr5[i5] = (char) (cArr[i2] ^ c1 ^ xorKey ^ xorOffset ^ xorChar);
                RollingXorState.index++;
            }
            result = new String(cArr5);
        }
        return result;
    }
}
