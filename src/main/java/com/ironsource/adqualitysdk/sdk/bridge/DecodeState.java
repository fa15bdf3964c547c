/*
 * Holds shared static scratch fields and one lock object, all public and mutable, with no methods
 * of its own acting on them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static int index;
    public static int radix;
    public static int offset;
    public static int counter;
    public static int decodeOffset;
    public static char decodeKeyChar, decodeSeedChar;
    public static int decodeStep, decodeIndex, decodeCount, decodeLength;
    public static final Object lock = new Object();
}
