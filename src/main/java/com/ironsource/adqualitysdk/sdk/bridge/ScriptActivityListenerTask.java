/*
 * Carries a listener, an event name and an activity so the second report of a matched activity
 * transition runs on the main thread, through the owner's context, with the third flag false and
 * the activity as the only argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ScriptActivityListenerTask extends SafeTask {
    private ScriptActivityListener owner;
    private String               name;
    private Activity             activity;

    ScriptActivityListenerTask(ScriptActivityListener owner, String name, Activity activity) {
        this.owner    = owner;
        this.name     = name;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ScriptContext.reportEvent(owner.context, name, false, false, Collections.singletonList(activity));
    }
}
