/*
 * Static index, character and rotation fields, with a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharShiftState {
    public static int index;
    public static char current;
    public static int rotation;
    public static final Object lock = new Object();
}
