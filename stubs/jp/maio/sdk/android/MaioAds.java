// Stand-in for the maio SDK's MaioAds, written from this project's calls; not the real SDK.
package jp.maio.sdk.android;

public class MaioAds {
    private static final String VERSION = "1.0.0-stub";
    private static MaioAdsListenerInterface maioAdsListener;

    public static String getSdkVersion() {
        return VERSION;
    }

    /**
     * Stored but never called, unlike maio, which reports ad events.
     */
    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        maioAdsListener = listener;
    }
}
