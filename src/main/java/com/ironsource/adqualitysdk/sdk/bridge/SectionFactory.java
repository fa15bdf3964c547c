/*
 * Builds an ActionInvoker for each key, from the object under that key and the name fixed at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SectionFactory implements JsonUtils.ObjectReader {
    private String name;

    SectionFactory(String name) {
        this.name = name;
    }

    @Override
    public final Object readValue(JSONObject jsonObject, String key) {
        return new ActionInvoker(this.name, key, jsonObject.optJSONObject(key));
    }
}
