// Stand-in for the Yandex Mobile Ads SDK's AdInfo, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

public class AdInfo {
    private String adUnitId;

    /**
     * Always null here; the SDK gives the ad unit ID.
     */
    public String getAdUnitId() {
        return adUnitId;
    }
}
