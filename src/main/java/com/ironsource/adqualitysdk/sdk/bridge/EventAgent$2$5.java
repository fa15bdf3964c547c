package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class EventAgent$2$5 extends SafeRunnable {
    private EventAgent$2 outer;
    private Activity activity;

    EventAgent$2$5(EventAgent$2 outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        EventAgent.access$13000(outer.outer).onEvent(EventKeys.ACTIVITY_PAUSED);
        outer.outer.sendEvent(EventKeys.ACTIVITY_PAUSED, EventAgent$2.access$11800(activity));
    }
}
