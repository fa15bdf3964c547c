package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Every field is static, so all callers share one copy.
 */
public final class XorDecoderState {
    public static int index;
    public static int key;
    public static int multiplier;
    public static final Object lock = new Object();
}
