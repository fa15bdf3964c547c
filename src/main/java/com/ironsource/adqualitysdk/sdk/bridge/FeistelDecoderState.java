package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The public fields are shared by every thread; lock is the object that guards them.
 */
public final class FeistelDecoderState {
    public static int index;
    public static int left, right;
    public static final Object lock = new Object();

    /** Leaves the keys as they are. */
    public static void swapKeyOrder(int[] keys) {
    }

    /** Returns its argument unchanged. */
    public static int roundFunction(int value) {
        return value;
    }
}
