// Stand-in for the Ogury Presage SDK's PresageInterstitialCallback, written from this project's calls; not the real SDK.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
