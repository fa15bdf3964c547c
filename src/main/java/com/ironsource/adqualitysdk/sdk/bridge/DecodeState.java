package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int index;
    public static int radix;
    public static int offset;
    public static final Object lock = new Object();
}
