/*
 * Reads the string at each JSONArray index and returns it decoded by StringCodec.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayReader implements JsonUtils.ArrayReader {
    StringArrayReader() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int i) {
        return StringCodec.decode(jsonArray.optString(i));
    }
}
