/*
 * Does no work itself and only moves to the main thread, where MonitorRefreshOrStartTask chooses
 * between refresh and session start.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class MonitorStartTask extends SafeTask {
    final AdMonitor owner ;

    MonitorStartTask(AdMonitor owner) {
        super();
        this.owner = owner ;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(new MonitorRefreshOrStartTask(this));
    }
}
