/*
 * Shared public static character and row/column fields plus a lock object; the class has no
 * methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DigraphState {
    public static int index;
    public static char first, second;
    public static int firstRow, firstColumn, secondRow, secondColumn;
    public static final Object lock = new Object();
}
