package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

public final class ModuloOperator extends ArithmeticExpression {
    private static char gridSize = '\u0001';
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueState = 1;
    private static int opaqueCounter;
    private static char[] grid = {'%'};

    public ModuloOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        int i = opaqueState + 13;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        if ((!(number instanceof Double) ? 67 : 55) != 67 || (number2 instanceof Double ? 0 : 1) != 1) {
            return number.doubleValue() % number2.doubleValue();
        }
        if (!(number instanceof Long) && (number2 instanceof Long ? 90 : 24) == 24) {
            Integer integer = number.intValue() % number2.intValue();
            int i2 = opaqueCounter + 39;
            opaqueState = i2 % 128;
            if ((i2 % 2 == 0 ? 5 : 88) != 88) {
                try {
                    int length = ((Object[]) null).length;
                    return integer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return integer;
        }
        return number.longValue() % number2.longValue();
    }

    @Override
    public final String getSymbol() {
        int i = opaqueState + 29;
        opaqueCounter = i % 128;
        i %= 2;
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String intern = decodeDigraphs((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 1, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26), "@").intern();
        i = opaqueCounter + 107;
        opaqueState = i % 128;
        i %= 2;
        return intern;
    }

    // Decodes an obfuscated literal pairwise against a square character grid.
    private static String decodeDigraphs(int i, byte b, String str) {
        char[] toCharArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DigraphState.lock) {
            char[] cArr = grid;
            char c = gridSize;
            char[] cArr2 = new char[i];
            if (!(i % 2 == 0)) {
                i--;
                cArr2[i] = (char) (toCharArray[i] - b);
            }
            if (i > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < i) {
                    DigraphState.first = toCharArray[DigraphState.index];
                    DigraphState.second = toCharArray[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        cArr2[DigraphState.index] = (char) (DigraphState.first - b);
                        cArr2[DigraphState.index + 1] = (char) (DigraphState.second - b);
                    } else {
                        DigraphState.firstRow = DigraphState.first / c;
                        DigraphState.firstColumn = DigraphState.first % c;
                        DigraphState.secondRow = DigraphState.second / c;
                        DigraphState.secondColumn = DigraphState.second % c;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = ((DigraphState.firstRow + c) - 1) % c;
                            DigraphState.secondRow = ((DigraphState.secondRow + c) - 1) % c;
                            int i2 = (DigraphState.firstRow * c) + DigraphState.firstColumn;
                            int i4 = (DigraphState.secondRow * c) + DigraphState.secondColumn;
                            cArr2[DigraphState.index] = cArr[i2];
                            cArr2[DigraphState.index + 1] = cArr[i4];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = ((DigraphState.firstColumn + c) - 1) % c;
                            DigraphState.secondColumn = ((DigraphState.secondColumn + c) - 1) % c;
                            int i2 = (DigraphState.firstRow * c) + DigraphState.firstColumn;
                            int i4 = (DigraphState.secondRow * c) + DigraphState.secondColumn;
                            cArr2[DigraphState.index] = cArr[i2];
                            cArr2[DigraphState.index + 1] = cArr[i4];
                        } else {
                            int i2 = (DigraphState.firstRow * c) + DigraphState.secondColumn;
                            int i4 = (DigraphState.secondRow * c) + DigraphState.firstColumn;
                            cArr2[DigraphState.index] = cArr[i2];
                            cArr2[DigraphState.index + 1] = cArr[i4];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }
}
