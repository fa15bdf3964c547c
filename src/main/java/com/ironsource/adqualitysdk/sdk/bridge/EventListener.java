package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hears every event that the event sender generates.
 */
public interface EventListener {
    void onEventReceived(JSONObject event);
}
