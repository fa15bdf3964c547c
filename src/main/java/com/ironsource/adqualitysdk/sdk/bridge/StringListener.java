package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Hears an event named by a string.
 */
public interface StringListener {
    void onEvent(String event);
}
