package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeStateB {
    public static int index;
    public static final Object lock = new Object();
}
