/*
 * Process-wide static counters, plus a lock object for guarding them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ArrayManipulator {
    public static int index;
    public static int count;
    public static final Object lock = new Object();
}
