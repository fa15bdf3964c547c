package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the event records; the value is read from the constant's name.
 */
public final class EventKeys {
    public static final String TIMESTAMP = "timestamp";
    public static final String AD_DISPLAYED = "adDisplayed";
    public static final String AD_CLOSED = "adClosed";
    public static final String ACTIVITY_PAUSED = "activityPaused";

    private EventKeys() {
    }
}
