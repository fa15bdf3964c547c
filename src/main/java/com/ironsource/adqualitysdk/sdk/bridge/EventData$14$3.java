package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$14$3 extends SafeTask {
    private EventData$14 parent ;

    EventData$14$3(EventData$14 outer$14) {
        super();
        this.parent = outer$14 ;
    }

    @Override
    public final void execute() {
        if(EventData.isEnabled(parent.owner)) {
            EventData.refresh(parent.owner);
        }
    }
}
