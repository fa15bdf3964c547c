/*
 * Holds a shared lock object and a mutable static counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IndexedXorState {
	public static final Object lock = new Object();
	public static int counter = 0;
}
