/*
 * Shared static index and current-char fields with a lock object; the class has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeystreamState {
    public static int index;
    public static char current;
    public static final Object lock = new Object();
}
