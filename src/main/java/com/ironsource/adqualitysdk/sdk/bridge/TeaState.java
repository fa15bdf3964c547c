/*
 * Holds one shared static index and a lock object; hold the lock while changing the index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TeaState {
    public static int index;
    public static final Object lock = new Object();
}
