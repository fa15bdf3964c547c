package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdUnitObjectReader implements JsonParser.ObjectReader {
    AdUnitObjectReader() {
    }

    @Override
    public final Object readObject(JSONObject json, String key) {
        return new AdUnitData(json.optJSONObject(key));
    }
}
