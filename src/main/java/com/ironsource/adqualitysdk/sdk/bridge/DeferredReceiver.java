package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class DeferredReceiver extends BroadcastReceiver {
    final ActionInvoker invoker;
    private boolean async;
    final ScopeMap scope;
    final Context2 context2;
    final List args;
    private ListenerBindings owner;

    DeferredReceiver(ListenerBindings listenerBindings, boolean z, ActionInvoker actionInvoker, ScopeMap scopeMap, Context2 context2, List list) {
        this.owner = listenerBindings;
        this.async = z;
        this.invoker = actionInvoker;
        this.scope = scopeMap;
        this.context2 = context2;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.async) {
            this.invoker.invoke(this.scope, this.context2, ListenerBindings.withArgs(this.args, this, context, intent));
            return;
        }
        Threads.runInBackground(new ReceiverCallbackTask(this, context, intent));
    }
}
