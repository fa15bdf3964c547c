package com.ironsource.adqualitysdk.sdk.bridge;

final class RemainingNetworksTask extends SafeTask {
    private NetworkLoadedTask parent ;

    RemainingNetworksTask(NetworkLoadedTask outer$13$3) {
        super();
        this.parent = outer$13$3 ;
    }

    @Override
    public final void execute() {
        EventData.fetchAds(parent.outer.owner, parent.outer.context, parent.outer.adList, parent.outer.callback);
    }
}
