/*
 * A static cursor, plus a shared lock object for callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BitFlagDecodeState {
    public static int cursor;
    public static final Object lock = new Object();
}
