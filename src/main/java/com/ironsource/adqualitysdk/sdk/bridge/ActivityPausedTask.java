/*
 * Reports one activity pause: it first tells the event agent's string listener about the pause,
 * then sends the pause event with the activity's details through the reporter's outer object, in
 * that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityPausedTask extends SafeRunnable {
    private ActivityEventReporter outer;
    private Activity activity;

    ActivityPausedTask(ActivityEventReporter outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EventAgent.getStringListener(outer.outer).onEvent(EventKeys.ACTIVITY_PAUSED);
        outer.outer.sendEvent(EventKeys.ACTIVITY_PAUSED, ActivityEventReporter.getActivityInfo(activity));
    }
}
