// Stand-in for the Five SDK's FiveAdInterstitialEventListener, written from this project's calls; not the real SDK.
package com.five_corp.ad;

public interface FiveAdInterstitialEventListener {
}
