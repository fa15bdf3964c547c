// Stand-in for the Amazon SDK's DTBAdSize, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private AdType dtbAdType;
    private JSONObject pubSettings;
    private String slotUUID;
    private boolean interstitialAd;

    public AdType getDTBAdType() {
        return dtbAdType;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }
}
