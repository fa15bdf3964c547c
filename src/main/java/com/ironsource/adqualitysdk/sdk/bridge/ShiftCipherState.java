/*
 * Holds shared static cipher fields and a lock object; hold the lock while using them together.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShiftCipherState {
    public static int index;
    public static char current;
    public static int rotation;
    public static int shift;
    public static final Object lock = new Object();
}
