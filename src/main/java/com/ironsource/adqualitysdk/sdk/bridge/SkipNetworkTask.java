package com.ironsource.adqualitysdk.sdk.bridge;

final class SkipNetworkTask extends SafeTask {
    private NetworkSessionTask parent ;

    SkipNetworkTask(NetworkSessionTask outer$13) {
        super();
        this.parent = outer$13 ;
    }

    @Override
    public final void execute() {
        EventData.fetchAds(parent.owner, parent.context, parent.adList, parent.callback);
    }
}
