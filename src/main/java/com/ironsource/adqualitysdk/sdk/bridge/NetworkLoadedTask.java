package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkLoadedTask extends SafeTask {
    final NetworkSessionTask outer ;

    NetworkLoadedTask(NetworkSessionTask outer$13) {
        super();
        this.outer = outer$13 ;
    }

    @Override
    public final void execute() {
        if(EventData.isEnabled(outer.owner)) {
            final RemainingNetworksTask delayedFetch = new RemainingNetworksTask(this);
            Threads.postToMainThreadDelayed(delayedFetch, SdkCore.getInstance().getDelay());
        }

    }
}
