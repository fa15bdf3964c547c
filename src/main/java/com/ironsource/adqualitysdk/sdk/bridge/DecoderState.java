/*
 * Holds static scratch fields and a shared lock object for guarding them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecoderState {
    public static int index;
    public static int count;
    public static char value;
    public static final Object lock = new Object();
}
