package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Every field is static, so all callers share one copy.
 */
public final class XorDecodeState {
    public static int index;
    public static int multiplier;
    public static int position;
    public static int count;
    public static byte key;
    public static char current, previous;
    public static final Object lock = new Object();
}
