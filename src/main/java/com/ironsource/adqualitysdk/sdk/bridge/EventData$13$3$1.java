package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$13$3$1 extends SafeTask {
    private EventData$13$3 parent ;

    EventData$13$3$1(EventData$13$3 outer$13$3) {
        super();
        this.parent = outer$13$3 ;
    }

    @Override
    public final void execute() {
        EventData.fetchAds(parent.outer.owner, parent.outer.context, parent.outer.adList, parent.outer.callback);
    }
}
