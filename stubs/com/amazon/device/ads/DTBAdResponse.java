// Stand-in for the Amazon SDK's DTBAdResponse, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {
    private String bidId;
    private String crid;
    private List<DTBAdSize> dtbAds;
    private Map<String, String> defaultVideoAdsRequestCustomParams;
    private String impressionUrl;
    /**
     * Never filled in this stub, so getPricePoints returns null for every size, unlike a loaded
     * Amazon response.
     */
    private final Map<DTBAdSize, String> pricePoints = new HashMap<>();
    private Bundle renderingBundle;
    private HashMap<String, Object> renderingMap;

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public List<DTBAdSize> getDTBAds() {
        return dtbAds;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return defaultVideoAdsRequestCustomParams;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }

    public HashMap<String, Object> getRenderingMap() {
        return renderingMap;
    }
}
