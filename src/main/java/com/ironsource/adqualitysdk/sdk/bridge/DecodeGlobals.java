/*
 * Holds one lock object and static scratch fields shared process-wide, so any routine that uses
 * them should hold decodeLock throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeGlobals {
    public static final Object decodeLock = new Object();

    public static int decodeCount;
    public static char decodeSeedChar;
    public static int decodeLength;
    public static int decodeIndex;
    public static int decodeStep;
    public static int decodeOffset;
    public static char decodeKeyChar;
}
