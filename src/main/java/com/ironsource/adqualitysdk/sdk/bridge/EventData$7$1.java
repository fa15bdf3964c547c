package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$7$1 extends SafeTask {
    private EventData$7 parent ;

    EventData$7$1(EventData$7 outer$7) {
        super();
        this.parent = outer$7 ;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
