package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the AdMonitor that the SDK's scripts report to (SdkCore's event manager). */
final class AdEventTracker {
    /**
     * Set once at construction; getAdMonitor always returns this same instance.
     */
    private AdMonitor adMonitor;

    AdEventTracker(AdMonitor adMonitor) {
        this.adMonitor = adMonitor;
    }

    final AdMonitor getAdMonitor() {
        return this.adMonitor;
    }
}
