/*
 * Each JSONArray element is read as a string and passed through StringCodec.decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringListReader implements JsonUtils.ArrayReader {
    StringListReader() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int i) {
        return StringCodec.decode(jsonArray.optString(i));
    }
}
