package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonParser.ArrayReader {
    AdTypeArrayReader() {
    }

    @Override
    public final Object readAdType(JSONArray array, int index) {
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
