package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A hook, supplied by a script, that adds fields to an event.
 */
public interface EventInterceptor {
    JSONObject intercept(String eventName, JSONObject event);
}
