package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$13$3 extends SafeTask {
    final EventData$13 outer ;

    EventData$13$3(EventData$13 outer$13) {
        super();
        this.outer = outer$13 ;
    }

    @Override
    public final void execute() {
        if(EventData.isEnabled(outer.owner)) {
            final EventData$13$3$1 delayedFetch = new EventData$13$3$1(this);
            Threads.postToMainThreadDelayed(delayedFetch, SdkCore.getInstance().getDelay());
        }

    }
}
