/*
 * Completion task for a network fetch start: it refreshes the owning monitor, but only while that
 * monitor reports itself enabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCompleteTask extends SafeTask {
    private NetworkFetchStartTask parent ;

    FetchCompleteTask(NetworkFetchStartTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        if(AdMonitor.isEnabled(parent.owner)) {
            AdMonitor.refresh(parent.owner);
        }
    }
}
