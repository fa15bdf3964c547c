package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the ForegroundMonitor of a script's activity listener until a ReleaseTask releases it.
 */
final class ForegroundListenerHolder {
    final ForegroundMonitor monitor;

    ForegroundListenerHolder(ForegroundMonitor monitor) {
        this.monitor = monitor;
    }

    public void release() {
        // Release happens later on the main thread, not inside this call.
        Threads.postToMainThread(new ReleaseTask(this));
    }
}
