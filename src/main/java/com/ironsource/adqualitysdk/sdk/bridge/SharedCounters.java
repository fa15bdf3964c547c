package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared static counters with a lock object guarding them.
 */
public final class SharedCounters {

    public static int index = 0;
    public static int depth = 0;
    public static int length = 0;
    public static int secondaryPtr = 0;

    public static final Object lock = new Object();
}
