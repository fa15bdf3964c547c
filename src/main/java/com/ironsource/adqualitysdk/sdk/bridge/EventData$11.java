package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$11 extends SafeTask {
    final EventData owner ;

    EventData$11(EventData owner) {
        super();
        this.owner = owner ;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(new EventData$11$1(this));
    }
}
