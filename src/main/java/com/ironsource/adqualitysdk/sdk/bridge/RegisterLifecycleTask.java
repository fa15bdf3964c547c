/*
 * Registers the monitor's lifecycle callbacks with ActivityTracker, then posts a task that starts
 * the frame loop if listeners were added before start.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterLifecycleTask extends SafeRunnable {

    final StartMonitorTask startTask;

    RegisterLifecycleTask(StartMonitorTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void execute() {
        ActivityTracker.getInstance().register(startTask.monitor.lifecycleCallbacks);
        Threads.postToMainThread(new ScheduleFrameTask(this));
    }
}
