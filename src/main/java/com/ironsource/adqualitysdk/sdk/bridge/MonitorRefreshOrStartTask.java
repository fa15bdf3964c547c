/*
 * Posted to the main thread by MonitorStartTask: a disabled owner is refreshed and the method
 * returns early, while an enabled owner gets a new session.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MonitorRefreshOrStartTask extends SafeTask {
    private MonitorStartTask parent ;

    MonitorRefreshOrStartTask(MonitorStartTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        if(!AdMonitor.isEnabled(parent.owner)) {
            AdMonitor.refresh(parent.owner);
            return;
        }

        AdMonitor.startSession(parent.owner);
    }
}
