/*
 * Turns one element of a JSON array into an ad type by reading it as an int and passing it to
 * ISAdQualityAdType.fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonUtils.ArrayReader {
    AdTypeArrayReader() {
    }

    @Override
    public final Object readItem(JSONArray array, int index) {
        // optInt yields 0 when the index is out of range or the value is not numeric, so fromInt
        // receives 0 in those cases.
        return ISAdQualityAdType.fromInt(array.optInt(index));
    }
}
