// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdEventListener, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
