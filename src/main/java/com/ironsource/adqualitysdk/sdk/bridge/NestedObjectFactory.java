/*
 * Builds a RemoteConfig from the object under each key, passing the key and the section name of
 * the SdkConfig given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectFactory implements JsonUtils.ObjectReader {
    private SdkConfig config;

    NestedObjectFactory(SdkConfig config) {
        this.config = config;
    }

    @Override
    public final Object readValue(JSONObject jsonObject, String key) {
        return new RemoteConfig(SdkConfig.getSectionName(this.config), key, jsonObject.optJSONObject(key));
    }
}
