/*
 * Builds an AdUnitData from the nested JSON object stored under a key, for use as a JsonUtils
 * object reader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdUnitObjectReader implements JsonUtils.ObjectReader {
    AdUnitObjectReader() {
    }

    @Override
    public final Object readValue(JSONObject json, String key) {
        // optJSONObject yields null when the key is absent or its value is not an object, and that
        // null is passed straight to the constructor.
        return new AdUnitData(json.optJSONObject(key));
    }
}
