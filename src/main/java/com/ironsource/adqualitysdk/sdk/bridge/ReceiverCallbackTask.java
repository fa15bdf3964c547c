/*
 * Runs a DeferredReceiver's invoker later. It builds the argument list [receiver, context, intent,
 * ...bound args] at execution time from the receiver's package-visible fields and the captured
 * context and intent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverCallbackTask extends SafeRunnable {
    private Context context;
    private Intent intent;
    private DeferredReceiver outer;

    ReceiverCallbackTask(DeferredReceiver deferredReceiver, Context context, Intent intent) {
        this.outer = deferredReceiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        this.outer.invoker.invoke(this.outer.scope, this.outer.scriptContext, ListenerBindings.withArgs(this.outer.args, this.outer, this.context, this.intent));
    }
}
