/*
 * Delivers each script event three ways: reportEvent is called inline on the calling thread, then
 * one ScriptEventListenerTask is posted to the main thread and another to the background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptEventListener implements ScriptEventSink {
    final ScriptContext context;

    ScriptEventListener(ScriptContext context) {
        this.context = context;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        ScriptContext.reportEvent(context, name, true, false, args);
        ScriptContext.scheduleTask(context, new ScriptEventListenerTask(this, name, false, args), false);
        ScriptContext.scheduleTask(context, new ScriptEventListenerTask(this, name, true, args), true);
    }
}
