package com.ironsource.adqualitysdk.sdk.bridge;

/** SdkCore's config tracker: holds the event sender it was made with. */
final class ConfigTracker {
    /**
     * Set only by the constructor.
     */
    private EventAgent eventSender;

    ConfigTracker(EventAgent eventSender) {
        this.eventSender = eventSender;
    }
}
