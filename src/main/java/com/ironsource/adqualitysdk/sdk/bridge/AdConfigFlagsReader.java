/*
 * Turns the JSON object under a key into an AdConfigFlags, for JsonUtils object mapping.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdConfigFlagsReader implements JsonUtils.ObjectReader {
    AdConfigFlagsReader() {
    }

    @Override
    public final Object readValue(JSONObject jsonObject, String key) {
        return new AdConfigFlags(jsonObject.optJSONObject(key));
    }
}
