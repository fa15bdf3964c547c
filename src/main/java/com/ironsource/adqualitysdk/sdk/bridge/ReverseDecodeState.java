/*
 * Static index and depth counters, with a lock object shared across callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReverseDecodeState {
    public static int index;
    public static int depth;
    public static final Object lock = new Object();
}
