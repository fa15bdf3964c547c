package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState3 {
    public static int index;
    public static final Object lock = new Object();
}
