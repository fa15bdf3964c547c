/*
 * Continues the network chain after a successful load by fetching ads for the remaining names,
 * passing the original session's callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemainingNetworksTask extends SafeTask {
    private NetworkLoadedTask parent ;

    RemainingNetworksTask(NetworkLoadedTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        AdMonitor.fetchAds(parent.outer.owner, parent.outer.context, parent.outer.remainingNames, parent.outer.callback);
    }
}
