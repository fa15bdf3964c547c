/*
 * Clears the monitor's frame flag, so the next FrameLoopTask run drops the frame callback instead
 * of rescheduling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearFrameFlagTask extends SafeRunnable {

    private ActivityMonitor monitor;

    ClearFrameFlagTask(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void execute() {
        monitor.frameScheduled = false;
    }
}
