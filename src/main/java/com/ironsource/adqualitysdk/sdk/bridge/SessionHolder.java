package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the ForegroundMonitor of a script's activity listener until a ReleaseTask releases it.
 */
final class SessionHolder {
    final ForegroundMonitor outer;

    SessionHolder(ForegroundMonitor outer) {
        this.outer = outer;
    }

    public void release() {
        Threads.postToMainThread(new ReleaseTask(this));
    }
}
