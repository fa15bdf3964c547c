package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the event records; the value is read from the constant's name.
 */
public final class EventKeys {
    public static final String TIMESTAMP = "timestamp";

    private EventKeys() {
    }
}
