package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared mutable statics; callers are expected to guard them with lock.
 */
public final class SharedState2 {
    public static char sharedChar;
    public static int sharedIndex;
    public static final Object lock = new Object();
}
