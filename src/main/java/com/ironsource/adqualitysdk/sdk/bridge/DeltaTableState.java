package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared static values with a lock object guarding them.
 */
public final class DeltaTableState {
    public static char primaryChar, secondaryChar;
    public static byte flag;
    public static int sample0, sample1;
    public static int index;
    public static int countA, countB;
    public static byte flagByte;
    public static char flagChar, separatorChar;

    /**
     * Hold this lock for every access to the fields above.
     */
    public static final Object lock = new Object();
}
