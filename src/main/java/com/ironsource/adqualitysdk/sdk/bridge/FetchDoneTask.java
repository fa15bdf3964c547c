/*
 * Wraps a plain Runnable as a SafeTask and runs it directly when executed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchDoneTask extends SafeTask {
    private Runnable task ;

    FetchDoneTask(Runnable task) {
        super();
        this.task = task ;
    }

    @Override
    public final void execute() {
        task.run();
    }
}
