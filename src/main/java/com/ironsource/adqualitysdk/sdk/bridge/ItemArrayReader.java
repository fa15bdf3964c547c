/*
 * Maps each JSONArray element to an AdConfigResponse built from the object at that index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ItemArrayReader implements JsonUtils.ArrayReader {
    ItemArrayReader() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int i) {
        return new AdConfigResponse(jsonArray.optJSONObject(i));
    }
}
