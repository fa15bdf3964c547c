// Stand-in for the Yandex Mobile Ads SDK's RewardedAd, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private AdInfo info;
    private RewardedAdEventListener adEventListener;

    public AdInfo getInfo() {
        return info;
    }

    /**
     * Never called in this stub, unlike the SDK.
     */
    public void setAdEventListener(RewardedAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
