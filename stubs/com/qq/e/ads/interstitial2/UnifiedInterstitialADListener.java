// Stand-in for the Tencent GDT SDK's UnifiedInterstitialADListener, written from this project's calls; not the real SDK.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
