/*
 * Reacts to activity pause and resume by posting main-thread tasks that stop or restart the
 * monitor's frame loop, reaching the monitor through the stored start task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityCallbacks extends ActivityCallbackAdapter {

    final StartMonitorTask startTask;

    ActivityCallbacks(StartMonitorTask startTask) {
        this.startTask = startTask;
    }

    @Override
    public void onPaused(Activity activity) {
        Threads.postToMainThread(new PauseClearTask(this));
    }

    @Override
    public void onResumed(Activity activity) {
        Threads.postToMainThread(new ResumeScheduleTask(this));
    }
}
