package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Static scratch state. Callers must hold lock while using index or position.
 */
public final class BlockDecodeState {
    public static int index;
    public static int position;
    public static final Object lock = new Object();

    /** Leaves the data as it is: returns the given array unchanged. */
    public static char[] expand(long key, char[] data, int seed) {
        return data;
    }
}
