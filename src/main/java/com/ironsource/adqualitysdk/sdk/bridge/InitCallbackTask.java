/*
 * Runs the callback held by its InitSuccessTask parent, which posts this task to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitCallbackTask extends SafeTask {
    private InitSuccessTask parent ;

    InitCallbackTask(InitSuccessTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
