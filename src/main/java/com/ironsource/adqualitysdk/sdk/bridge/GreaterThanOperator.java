package com.ironsource.adqualitysdk.sdk.bridge;

public final class GreaterThanOperator extends RelationalExpression {
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private static char[] sourceChars = {'7'};

    public GreaterThanOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    final boolean interpretCompare(int i) {
        int i1 = opaqueCounter + 71;
        int i2 = i1 % 128;
        opaqueState = i2;
        int i3 = i1 % 2;
        boolean z = false;
        if (i3 == 0) {
            int i4;
            try {
                int i5 = 93 / 0;
                i4 = i > 0 ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i4 != 1) {
                return z;
            }
        } else if ((i > 0 ? 56 : 1) == 1) {
            return z;
        }
        i2 += 11;
        int i4 = i2 % 128;
        opaqueCounter = i4;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            z = true;
        }
        i4 += 121;
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    @Override
    public final String getSymbol() {
        int i = opaqueState + 41;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        String intern = decrypt("\u0000", true, new int[]{0, 1, 48, 1}).intern();
        int i2 = opaqueCounter + 29;
        opaqueState = i2 % 128;
        if ((i2 % 2 == 0 ? 80 : 44) != 80) {
            return intern;
        }
        try {
            int i3 = 80 / 0;
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated literal: bit expansion, rotation, optional reversal and offset.
    private static String decrypt(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ReverseDecoderState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = sourceChars;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    ReverseDecoderState.index = 0;
                    char c = '\u0000';
                    while (ReverseDecoderState.index < i2) {
                        if (bytes[ReverseDecoderState.index] == 1) {
                            cArr3[ReverseDecoderState.index] = (char) ((cArr2[ReverseDecoderState.index] << 1) + 1 - c);
                        } else {
                            cArr3[ReverseDecoderState.index] = (char) ((cArr2[ReverseDecoderState.index] << 1) - c);
                        }
                        c = cArr3[ReverseDecoderState.index];
                        ReverseDecoderState.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i5, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i5);
                }
                if (z) {
                    char[] cArr5 = new char[i2];
                    ReverseDecoderState.index = 0;
                    while (ReverseDecoderState.index < i2) {
                        cArr5[ReverseDecoderState.index] = cArr2[(i2 - ReverseDecoderState.index) - 1];
                        ReverseDecoderState.index++;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    ReverseDecoderState.index = 0;
                    while (ReverseDecoderState.index < i2) {
                        cArr2[ReverseDecoderState.index] = (char) (cArr2[ReverseDecoderState.index] - iArr[2]);
                        ReverseDecoderState.index++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
