// Stand-in for the HyprMX SDK's PreloadedVastData, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.model;

import org.json.JSONObject;

public class PreloadedVastData {
    private JSONObject parameters;

    public JSONObject getParameters() {
        return parameters;
    }
}
