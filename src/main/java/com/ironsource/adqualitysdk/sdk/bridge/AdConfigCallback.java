package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

/** Hears each config: one that lists this device among its test devices puts the SDK in test mode. */
final class AdConfigCallback {
    private final InitTask owner;
    private final String deviceId;

    AdConfigCallback(InitTask owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    final void onConfig(JSONObject settings) {
        // When testDevices is absent, the empty default list applies and test mode is left as it
        // was. Test mode is only ever turned on here, never off.
        if (JsonUtils.getStringList(settings, "testDevices", new ArrayList<String>()).contains(this.deviceId)) {
            SdkCore.setTestMode(this.owner.sdkCore, true);
        }
        // The config is passed on whether or not this device is a test device.
        JsInjector.setConfig(new AdConfigParams(settings));
    }
}
