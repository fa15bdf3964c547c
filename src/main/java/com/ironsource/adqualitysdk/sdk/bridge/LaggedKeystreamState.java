/*
 * Public static char, index and lock, shared by code that synchronizes on lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LaggedKeystreamState {
    public static char sharedChar;
    public static int sharedIndex;
    public static final Object lock = new Object();
}
