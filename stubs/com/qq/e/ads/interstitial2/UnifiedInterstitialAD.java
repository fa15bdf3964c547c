// Stand-in for the Tencent GDT SDK's UnifiedInterstitialAD, written from this project's calls; not the real SDK.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    private Map<String, Object> ext;

    public Map<String, Object> getExt() {
        return ext;
    }
}
