// Stand-in for the Amazon SDK's ApsAd, written from this project's calls; not the real SDK.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    /**
     * Fields are never set, so every getter returns null, unlike a loaded Amazon ApsAd.
     */
    private ApsAdRequest adLoader;
    private DTBAdView adView;
    private ApsAdFormat apsAdFormat;
    private ApsAdRequest apsAdRequest;
    private String bidInfo;
    private String pricePoint;
    private String slotUuid;

    public ApsAdRequest getAdLoader() {
        return adLoader;
    }

    public DTBAdView getAdView() {
        return adView;
    }

    public ApsAdFormat getApsAdFormat() {
        return apsAdFormat;
    }

    public ApsAdRequest getApsAdRequest() {
        return apsAdRequest;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public String getPricePoint() {
        return pricePoint;
    }

    public String getSlotUuid() {
        return slotUuid;
    }
}
