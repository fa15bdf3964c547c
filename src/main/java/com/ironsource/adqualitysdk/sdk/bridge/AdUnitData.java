package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** One ad unit's entry of the config, as AdUnitObjectReader reads it. */
final class AdUnitData {
    private JSONObject data;

    /**
     * Keeps the JSONObject it is given; this constructor makes no copy.
     */
    AdUnitData(JSONObject data) {
        this.data = data;
    }
}
