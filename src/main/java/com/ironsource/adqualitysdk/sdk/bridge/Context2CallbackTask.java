package com.ironsource.adqualitysdk.sdk.bridge;

final class Context2CallbackTask extends SafeTask {
    private CallbackTask task;

    Context2CallbackTask(CallbackTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(task);
    }
}
