// Stand-in for the Ogury Presage SDK's PresageInterstitial, written from this project's calls; not the real SDK.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback interstitialCallback;

    /**
     * Never called in this stub, unlike the SDK.
     */
    public void setInterstitialCallback(PresageInterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }
}
