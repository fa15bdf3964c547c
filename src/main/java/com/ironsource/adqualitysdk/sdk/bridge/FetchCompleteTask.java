package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCompleteTask extends SafeTask {
    private NetworkFetchStartTask parent ;

    FetchCompleteTask(NetworkFetchStartTask outer$14) {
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
