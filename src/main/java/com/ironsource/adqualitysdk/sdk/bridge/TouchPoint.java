package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch on screen: raw x (A), raw y (B), wall-clock time (C), time since boot (D); all -1 before the first touch.
 */
final class TouchPoint {
    private final int valueA;
    private final int valueB;
    private final long valueC;
    private final long valueD;

    TouchPoint(int x, int y, long time, long elapsedRealtime) {
        this.valueA = x;
        this.valueB = y;
        this.valueC = time;
        this.valueD = elapsedRealtime;
    }

    int getValueA() {
        return this.valueA;
    }

    int getValueB() {
        return this.valueB;
    }

    long getValueC() {
        return this.valueC;
    }

    long getValueD() {
        return this.valueD;
    }
}
