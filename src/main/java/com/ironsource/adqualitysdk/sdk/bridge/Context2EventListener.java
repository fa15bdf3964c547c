package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Context2EventListener implements CallArgs {
    final Context2 context;

    Context2EventListener(Context2 context) {
        this.context = context;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        Context2.reportEvent(context, name, true, false, args);
        Context2.scheduleTask(context, new Context2EventListenerTask(this, name, false, args), false);
        Context2.scheduleTask(context, new Context2EventListenerTask(this, name, true, args), true);
    }
}
