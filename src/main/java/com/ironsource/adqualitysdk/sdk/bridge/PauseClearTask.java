/*
 * On activity pause, reaches the monitor through the start task and posts a task that clears its
 * frame flag, so the frame loop stops at its next turn.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PauseClearTask extends SafeRunnable {
    private ActivityCallbacks parent;

    PauseClearTask(ActivityCallbacks activityCallbacks) {
        this.parent = activityCallbacks;
    }

    @Override
    public void execute() {
        ActivityMonitor monitor = parent.startTask.monitor;
        Threads.postToMainThread(new ClearFrameFlagTask(monitor));
    }
}
