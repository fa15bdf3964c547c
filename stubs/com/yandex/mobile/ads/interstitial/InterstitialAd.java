// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private AdInfo info;
    private InterstitialAdEventListener adEventListener;

    public AdInfo getInfo() {
        return info;
    }

    /**
     * Never called in this stub, unlike the SDK.
     */
    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
