package com.ironsource.adqualitysdk.sdk;

/**
 * Hears when a monitored ad is displayed or closed.
 */
public interface ISAdQualityAdListener {
    /**
     * Told when a monitored ad is shown. adClosed is the matching call when it goes away.
     */
    void adDisplayed(String adName, ISAdQualityAdType adType);

    void adClosed(String adName, ISAdQualityAdType adType);
}
