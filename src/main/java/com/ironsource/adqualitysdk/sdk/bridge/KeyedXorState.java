/*
 * Shared static index and offset fields with a lock object; the class has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeyedXorState {
    public static int index;
    public static int offset;
    public static final Object lock = new Object();
}
