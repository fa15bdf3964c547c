package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$9 extends SafeTask {
    private Runnable task ;

    EventData$9(Runnable task) {
        super();
        this.task = task ;
    }

    @Override
    public final void execute() {
        task.run();
    }
}
