package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$13$4 extends SafeTask {
    private EventData$13 parent ;

    EventData$13$4(EventData$13 outer$13) {
        super();
        this.parent = outer$13 ;
    }

    @Override
    public final void execute() {
        EventData.fetchAds(parent.owner, parent.context, parent.adList, parent.callback);
    }
}
