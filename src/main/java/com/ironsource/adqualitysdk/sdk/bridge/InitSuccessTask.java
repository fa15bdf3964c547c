/*
 * On execution, queues the stored callback for the main thread through InitCallbackTask, then
 * calls AdMonitor.initSdk with the owner and context on the current thread without waiting for
 * that callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InitSuccessTask extends SafeTask {
    private AdMonitor owner ;
    final Runnable callback ;
    private Context context ;

    InitSuccessTask(AdMonitor owner, Runnable callback, Context context) {
        super();
        this.owner = owner ;
        this.callback = callback ;
        this.context = context ;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(new InitCallbackTask(this));
        AdMonitor.initSdk(owner, context);
    }
}
