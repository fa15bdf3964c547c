/*
 * Implements less-than for the relational expression tree, where interpretCompare can return true
 * only for a negative comparison result. getSymbol computes decoding parameters from framework
 * calls with empty or zero arguments and passes them to decodeTable. decodeTable builds a string
 * from a start char plus running deltas read backwards from byteTable, or from shortTable when
 * byteTable is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LessThanOperator extends RelationalExpression {
    // Counters that only feed the opaque branch predicates below.
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * Added to the caller's start index to locate the table slot; getSymbol passes a value that
     * cancels it to 0.
     */
    private static int tableOffset = -1553909601;
    private static short[] shortTable;
    /**
     * Added to the requested length; if the sum is -1, the length is read from the table instead.
     */
    private static int lengthAdjust = 3;
    private static int charBase = -1821120602;
    private static byte[] byteTable = {-2};

    public LessThanOperator(Rule left, Rule right, SourcePosition sourceInfo) {
        super(left, right, sourceInfo);
    }

    @Override
    final boolean interpretCompare(int i) {
        int i1 = opaqueCounter + 3;
        int i2 = i1 % 128;
        opaqueState = i2;
        int i3 = i1 % 2;
        // Only a negative comparison result can return true; zero and positive results fall
        // through to false.
        if ((i < 0 ? 1 : 0) != 0) {
            i2 += 75;
            opaqueCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int i = opaqueState + 103;
        opaqueCounter = i % 128;
        i %= 2;
        short c = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 1);
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so i1 is 1553909601,
        // which cancels tableOffset to table index 0.
        int i1 = 1553909600 - TextUtils.indexOf("", '0', 0, 0);
        int i2 = View.resolveSize(0, 0) + 1821120662;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The last argument is -5 - (-1) = -4; decodeTable adds lengthAdjust 3 to get -1, which
        // selects the table-stored length.
        String intern = decodeTable(c, i1, i2, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 93), (-5) - TextUtils.indexOf("", '0', 0)).intern();
        int i3 = opaqueState + 45;
        opaqueCounter = i3 % 128;
        i3 %= 2;
        return intern;
    }

    // Decodes an obfuscated literal as running deltas read backwards from a table.
    private static String decodeTable(short s, int i, int i2, byte b, int i3) {
        String obj;
        // The position, mask, current and previous chars, and count all live in shared static
        // TableDecoderState fields, so the lock keeps concurrent decodes apart.
        synchronized (TableDecoderState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            i3 += lengthAdjust;
            int i4 = 0;
            if (i3 == -1) {
                i4 = 1;
            }
            if (i4 != 0) {
                if (byteTable != null) {
                    i3 = (byte) (byteTable[tableOffset + i] + lengthAdjust);
                } else {
                    i3 = (short) (shortTable[tableOffset + i] + lengthAdjust);
                }
            }
            // A length of 0 or less skips the loop and yields the empty string.
            if (i3 > 0) {
                // Starts at the last payload slot and walks backwards. For example, with i +
                // tableOffset = 0, a table-stored length adds 1, so a length of 3 starts at 0 + 3
                // - 2 + 1 = 2 and reads slots 2 and then 1.
                TableDecoderState.position = i + i3 - 2 + tableOffset + (i4 != 0 ? 1 : 0);
                TableDecoderState.mask = b;
                // The first char comes straight from i2 + charBase with no table read; every later
                // char adds a masked delta to the one before it.
                TableDecoderState.current = (char) (i2 + charBase);
                stringBuilder.append(TableDecoderState.current);
                TableDecoderState.previous = TableDecoderState.current;
                TableDecoderState.count = 1;
                while (TableDecoderState.count < i3) {
                    if (byteTable != null) {
                        byte b1 = byteTable[TableDecoderState.position--];
                        // Each delta is (entry + s) cast back to the table's element type and
                        // xored with the mask; the running char sum wraps at 16 bits.
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((byte) (b1 + s) ^ TableDecoderState.mask));
                    } else {
                        short s2 = shortTable[TableDecoderState.position--];
                        TableDecoderState.current = (char) (TableDecoderState.previous + ((short) (s2 + s) ^ TableDecoderState.mask));
                    }
                    stringBuilder.append(TableDecoderState.current);
                    TableDecoderState.previous = TableDecoderState.current;
                    TableDecoderState.count++;
                }
            }
            obj = stringBuilder.toString();
        }
        return obj;
    }
}
