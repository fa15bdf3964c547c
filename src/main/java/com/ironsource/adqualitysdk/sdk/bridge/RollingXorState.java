/*
 * A static index and character, with a lock object shared across callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class RollingXorState {
    public static int index;
    public static char next;
    public static final Object lock = new Object();
}
