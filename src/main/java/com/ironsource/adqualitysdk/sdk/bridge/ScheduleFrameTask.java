/*
 * After lifecycle registration, starts the frame loop if it is idle and listeners already exist;
 * the flag is set before posting so later triggers see a running loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class ScheduleFrameTask extends SafeRunnable {

    private RegisterLifecycleTask parent;

    ScheduleFrameTask(RegisterLifecycleTask task) {
        parent = task;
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
