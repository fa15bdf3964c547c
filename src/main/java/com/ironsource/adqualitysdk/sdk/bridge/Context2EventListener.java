package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Context2EventListener implements CallArgs {
    final ScriptContext context;

    Context2EventListener(ScriptContext context) {
        this.context = context;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        ScriptContext.reportEvent(context, name, true, false, args);
        ScriptContext.scheduleTask(context, new Context2EventListenerTask(this, name, false, args), false);
        ScriptContext.scheduleTask(context, new Context2EventListenerTask(this, name, true, args), true);
    }
}
