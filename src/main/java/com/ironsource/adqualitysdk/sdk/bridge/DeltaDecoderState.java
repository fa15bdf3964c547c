/*
 * Static decoder fields, with a lock object that callers synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeltaDecoderState {
    public static int position;
    public static int count;
    public static byte mask;
    public static char current, previous;
    public static final Object lock = new Object();
}
