package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch on screen: raw x, raw y, wall-clock time, time since boot; all -1 before the first touch.
 */
final class TouchPoint {
    /**
     * All four fields are -1 until the first touch, so test against -1 before use.
     */
    private final int x;
    private final int y;
    private final long time;
    private final long elapsedRealtime;

    TouchPoint(int x, int y, long time, long elapsedRealtime) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.elapsedRealtime = elapsedRealtime;
    }

    int getX() {
        return this.x;
    }

    int getY() {
        return this.y;
    }

    long getTime() {
        return this.time;
    }

    long getElapsedRealtime() {
        return this.elapsedRealtime;
    }
}
