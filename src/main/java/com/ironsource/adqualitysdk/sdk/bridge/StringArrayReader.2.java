package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayReader implements JsonUtils.ArrayReader {
    StringArrayReader() {
    }

    @Override
    public final Object read(JSONArray jSONArray, int i) {
        return StringCodec.decode(jSONArray.optString(i));
    }
}
