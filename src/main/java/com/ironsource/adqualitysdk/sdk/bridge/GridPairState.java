package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared scratch for a decoder. Touch these fields only while holding lock.
 */
public final class GridPairState {
    public static int position;
    public static char firstChar, secondChar;
    public static int firstRow, firstColumn, secondRow, secondColumn;
    public static final Object lock = new Object();
}
