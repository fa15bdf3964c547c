package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCompleteTask extends SafeTask {
    private NetworkFetchStartTask parent ;

    FetchCompleteTask(NetworkFetchStartTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        if(EventData.isEnabled(parent.owner)) {
            EventData.refresh(parent.owner);
        }
    }
}
