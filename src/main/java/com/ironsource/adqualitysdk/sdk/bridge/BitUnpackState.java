/*
 * A static index, plus a lock object shared across the process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BitUnpackState {
    public static int index;
    public static final Object lock = new Object();
}
