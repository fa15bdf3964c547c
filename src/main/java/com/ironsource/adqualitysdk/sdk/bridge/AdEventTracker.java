package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the EventData that the SDK's scripts report to (SdkCore's event manager). */
final class AdEventTracker {
    private EventData eventData;

    AdEventTracker(EventData eventData) {
        this.eventData = eventData;
    }

    final EventData getEventData() {
        return this.eventData;
    }
}
