package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Public shared fields; lock is the object that guards them.
 */
public final class FeistelState {
    public static int index;
    public static int left, right;
    public static final Object lock = new Object();

    /** Leaves the keys as they are. */
    public static void reorderKeys(int[] keys) {
    }

    /** Returns its argument unchanged. */
    public static int mix(int value) {
        return value;
    }
}
