package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class Context2ActivityListenerTask extends SafeTask {
    private Context2ActivityListener owner;
    private String               name;
    private Activity             activity;

    Context2ActivityListenerTask(Context2ActivityListener owner, String name, Activity activity) {
        this.owner    = owner;
        this.name     = name;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        ScriptContext.reportEvent(owner.context, name, false, false, Collections.singletonList(activity));
    }
}
