package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Static scratch shared by all callers. Use index and length only under lock.
 */
public final class IndexCipherState {
    public static int index;
    public static int length;
    public static final Object lock = new Object();
}
