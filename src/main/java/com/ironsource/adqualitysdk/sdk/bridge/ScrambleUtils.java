package com.ironsource.adqualitysdk.sdk.bridge;

public final class ScrambleUtils {
    public static int cursor;
    public static final Object lock = new Object();
}
