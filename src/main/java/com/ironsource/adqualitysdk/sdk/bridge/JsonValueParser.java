/*
 * Reads the string at a key with optString, so a missing key does not throw, and wraps it as an
 * ActivityPolicy.JsonValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonValueParser implements JsonUtils.ObjectReader {
    @Override
    public Object readValue(JSONObject json, String key) {
        return ActivityPolicy.JsonValue.of(json.optString(key));
    }
}
