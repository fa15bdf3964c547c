/*
 * On activity resume, restarts the frame loop if it is stopped and a listener is registered; the
 * flag is set before posting so a second resume cannot start a duplicate loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class ResumeScheduleTask extends SafeRunnable {

    private ActivityCallbacks parent;

    ResumeScheduleTask(ActivityCallbacks parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        ActivityMonitor monitor = parent.startTask.monitor;
        if (!monitor.frameScheduled && !new HashMap<>(monitor.listeners).isEmpty()) {
            monitor.frameScheduled = true;
            Threads.postToMainThread(new FrameLoopTask(monitor));
        }
    }
}
