package com.ironsource.adqualitysdk.sdk.bridge;

/** The server's time (0 when unknown) with the wall-clock time and the time since boot taken when it came. */
final class TimingSnapshot {
    /**
     * syncedTime is 0 when no server time came, so test it before use.
     */
    private final long syncedTime;
    private final long localTime;
    /**
     * Time since boot does not move when the wall clock is changed, unlike localTime.
     */
    private final long startTime;

    TimingSnapshot(long syncedTime, long localTime, long startTime) {
        this.syncedTime = syncedTime;
        this.localTime = localTime;
        this.startTime = startTime;
    }

    final long getSyncedTime() {
        return this.syncedTime;
    }

    final long getLocalTime() {
        return this.localTime;
    }

    final long getStartTime() {
        return this.startTime;
    }
}
