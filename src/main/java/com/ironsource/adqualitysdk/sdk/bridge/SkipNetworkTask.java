/*
 * Continues the network chain after a key was skipped as not ready, fetching ads for the remaining
 * names with the same callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SkipNetworkTask extends SafeTask {
    private NetworkSessionTask parent ;

    SkipNetworkTask(NetworkSessionTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        AdMonitor.fetchAds(parent.owner, parent.context, parent.remainingNames, parent.callback);
    }
}
