package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$11$1 extends SafeTask {
    private EventData$11 parent ;

    EventData$11$1(EventData$11 outer$11) {
        super();
        this.parent = outer$11 ;
    }

    @Override
    public final void execute() {
        if(!EventData.isEnabled(parent.owner)) {
            EventData.refresh(parent.owner);
            return;
        }

        EventData.startSession(parent.owner);
    }
}
