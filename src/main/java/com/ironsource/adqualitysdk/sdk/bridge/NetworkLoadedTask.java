/*
 * Runs after ads for one network were loaded: if the owner is still enabled, it schedules
 * RemainingNetworksTask on the main thread after the core's configured delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkLoadedTask extends SafeTask {
    final NetworkSessionTask outer ;

    NetworkLoadedTask(NetworkSessionTask parent) {
        super();
        this.outer = parent ;
    }

    @Override
    public final void execute() {
        if(AdMonitor.isEnabled(outer.owner)) {
            final RemainingNetworksTask delayedFetch = new RemainingNetworksTask(this);
            Threads.postToMainThreadDelayed(delayedFetch, SdkCore.getInstance().getDelay());
        }

    }
}
