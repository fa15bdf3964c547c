/*
 * A BroadcastReceiver that forwards each broadcast to a script invoker with the arguments
 * [receiver, context, intent, ...bound args]. When the flag is true, the invoker runs inside
 * onReceive. Otherwise a ReceiverCallbackTask is posted, and it builds the same list when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class DeferredReceiver extends BroadcastReceiver {
    /**
     * These package-visible fields are read by ReceiverCallbackTask when the deferred call runs.
     */
    final ActionInvoker invoker;
    private boolean async;
    final ScopeMap scope;
    final ScriptContext scriptContext;
    final List args;
    private ListenerBindings owner;

    DeferredReceiver(ListenerBindings listenerBindings, boolean async, ActionInvoker actionInvoker, ScopeMap scopeMap, ScriptContext scriptContext, List list) {
        this.owner = listenerBindings;
        this.async = async;
        this.invoker = actionInvoker;
        this.scope = scopeMap;
        this.scriptContext = scriptContext;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.async) {
            this.invoker.invoke(this.scope, this.scriptContext, ListenerBindings.withArgs(this.args, this, context, intent));
            return;
        }
        Threads.runInBackground(new ReceiverCallbackTask(this, context, intent));
    }
}
