package com.ironsource.adqualitysdk.sdk.bridge;

public final class XorCipherState {
    public static int index;
    public static int offset;
    public static final Object lock = new Object();

    /** Leaves the data as it is: returns the given array unchanged. */
    public static char[] prepare(long key, char[] data, int seed) {
        // The key and seed are ignored; the same array instance is returned.
        return data;
    }
}
