/*
 * Reads two booleans and one string from a JSON configuration object into fields that are set only
 * in the constructor. The constructor builds each lookup key with decodeString, interns it, and
 * queries the JSON with opt methods, so a missing key gives false or an empty string instead of an
 * exception. The string value is also passed through StringCodec.decode before it is stored. The
 * getters return the stored values and step the shared static counter and sequence fields modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdConfigFlags {
    /**
     * optBoolean leaves this and secondFlag false when their key is absent.
     */
    private boolean firstFlag;
    private boolean secondFlag;
    /**
     * Holds the StringCodec-decoded form of the JSON string, not the raw value.
     */
    private String nameValue;

    public AdConfigFlags(JSONObject jsonObject) {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The byte argument is 106 because makeMeasureSpec(0, 0) returns 0, and the decoded key is
        // interned before the lookup.
        this.firstFlag = jsonObject.optBoolean(decodeString(9 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 106), "").intern());
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // This key follows the same pattern with byte 33, and its length depends on the sign of
        // the global action key timeout.
        this.secondFlag = jsonObject.optBoolean(decodeString(10 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)), (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33), "").intern());
        // optString returns an empty string for a missing key, so StringCodec.decode receives an
        // empty string rather than null.
        this.nameValue = StringCodec.decode(jsonObject.optString(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 6, (byte) (58 - ExpandableListView.getPackedPositionChild(0L)), "").intern()));
    }

    /**
     * Returns firstFlag, and the surrounding arithmetic advances sequence and counter, each kept
     * within 0 to 127 by the modulo.
     */
    public final boolean isFirstFlag() {
        int i = counter + 85;
        int i2 = i % 128;
        sequence = i2;
        int i3 = i % 2;
        boolean z = firstFlag;
        int i4 = i2 + 113;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            return z;
        }
        int i5 = 64 / 0;
        return z;
    }

    /**
     * Returns secondFlag while stepping counter and then sequence modulo 128.
     */
    public final boolean isSecondFlag() {
        int i = sequence + 69;
        int i2 = i % 128;
        counter = i2;
        boolean z;
        if (i % 2 == 0) {
            z = secondFlag;
        } else {
            z = secondFlag;
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i3 = i2 + 45;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    /**
     * Returns nameValue, the decoded string, while stepping sequence modulo 128.
     */
    public final String getNameValue() {
        int i = counter;
        int i2 = i + 61;
        sequence = i2 % 128;
        String str;
        if (i2 % 2 == 0) {
            str = nameValue;
            int i3 = 35 / 0;
        } else {
            str = nameValue;
        }
        int i4 = i + 31;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * These static fields are shared by every instance and stepped by each getter.
     */
    private static int counter = 0;
    private static int sequence = 1;
    /**
     * This is the width of the grid used by decodeString: a char maps to row char / separator and
     * column char % separator.
     */
    private static char separator = 4;
    /**
     * The lookup table is indexed by row * separator + column, so every computed index must be
     * below its length.
     */
    private static char[] keyChars = {};

    // Decodes an obfuscated lookup key two chars at a time over a separator-wide grid of keyChars.
    private static String decodeString(int i, byte b, String str) {
        // charArray must hold at least i chars, because both the odd-tail step and the pair loop
        // index into it.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock serialises use of the shared DecodeGlobals scratch fields, which every step
        // reads and writes.
        synchronized (DecodeGlobals.decodeLock) {
            char[] cArr = keyChars;
            char c = separator;
            char[] cArr2 = new char[i];
            // With an odd length the last char has no partner, so it is decoded alone by
            // subtracting b and left out of the pair loop. For example, i = 7 decodes index 6 this
            // way and pairs 0-1, 2-3 and 4-5.
            if (i % 2 != 0) {
                cArr2[i - 1] = (char) (charArray[i - 1] - b);
                i--;
            }
            if (i > 1) {
                DecodeGlobals.decodeOffset = 0;
                while (DecodeGlobals.decodeOffset < i) {
                    DecodeGlobals.decodeKeyChar = charArray[DecodeGlobals.decodeOffset];
                    DecodeGlobals.decodeSeedChar = charArray[DecodeGlobals.decodeOffset + 1];
                    // When the two chars of a pair are equal, both are shifted down by b instead
                    // of going through the grid.
                    if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                        cArr2[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - b);
                        cArr2[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - b);
                    } else {
                        DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / c;
                        DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % c;
                        DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / c;
                        DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % c;
                        // For a pair in the same column, each cell moves up one row and wraps at
                        // the top. For example, with separator 4, chars 9 (row 2, col 1) and 13
                        // (row 3, col 1) become rows 1 and 2, giving keyChars[5] and keyChars[9].
                        if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                            DecodeGlobals.decodeStep = ((c + DecodeGlobals.decodeStep) - 1) % c;
                            DecodeGlobals.decodeCount = ((c + DecodeGlobals.decodeCount) - 1) % c;
                            int i2 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeIndex;
                            int i3 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeLength;
                            cArr2[DecodeGlobals.decodeOffset] = cArr[i2];
                            cArr2[DecodeGlobals.decodeOffset + 1] = cArr[i3];
                        } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                            DecodeGlobals.decodeIndex = ((c + DecodeGlobals.decodeIndex) - 1) % c;
                            DecodeGlobals.decodeLength = ((c + DecodeGlobals.decodeLength) - 1) % c;
                            int i4 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeIndex;
                            int i5 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeLength;
                            cArr2[DecodeGlobals.decodeOffset] = cArr[i4];
                            cArr2[DecodeGlobals.decodeOffset + 1] = cArr[i5];
                        } else {
                            int i6 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeLength;
                            int i7 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeIndex;
                            cArr2[DecodeGlobals.decodeOffset] = cArr[i6];
                            cArr2[DecodeGlobals.decodeOffset + 1] = cArr[i7];
                        }
                    }
                    // The loop steps by pairs, and i is even at this point, so the + 1 read stays
                    // within range.
                    DecodeGlobals.decodeOffset += 2;
                }
            }
            return new String(cArr2);
        }
    }
}
