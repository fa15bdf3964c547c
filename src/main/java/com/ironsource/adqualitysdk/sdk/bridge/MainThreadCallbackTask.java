/*
 * Wraps a CallbackTask so that running this SafeTask hands it to Threads.postToMainThread instead
 * of running it on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MainThreadCallbackTask extends SafeTask {
    private CallbackTask task;

    MainThreadCallbackTask(CallbackTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(task);
    }
}
