/*
 * Shared static counters, byte and char fields, and a lock object; the class has no methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeyDecoderState {
    public static int countA, countB;
    public static byte flagByte;
    public static char flagChar, separatorChar;
    public static final Object lock = new Object();
}
