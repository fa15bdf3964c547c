/*
 * Holds shared lock and counter fields, plus shuffleChars, which reorders chars by the bits of a
 * number.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShuffleUtils {

    public static final Object lock = new Object();
    public static int count;
    public static int lockPosition;
    public static int index, position;
    public static int cursor, step;
    public static int primaryCount, secondaryCount;

    public static char[] shuffleChars(long number, char[] t1, int bitVal) {
        char[] concat = new char[t1.length];

        int j=4;
        int k=0;
        for (int i = 0; i < t1.length; i++) {
            long bit = (number >>> i) & 1;
            // Chars whose bit i equals bitVal fill slots 0 to 3, the others fill from slot 4; once
            // the back is full, the rest go to the front. Example: number 0b0101, bitVal 1, abcdef
            // gives acefbd.
            if ((bit == bitVal && k < 4) || j >= concat.length) {
                concat[k++] = t1[i];
            } else {
                concat[j++] = t1[i];
            }
        }
        return concat;
    }
}
