// Stand-in for the Five SDK's FiveAd, written from this project's calls; not the real SDK.
package com.five_corp.ad;

public class FiveAd {
    private static final String VERSION = "1.0.0-stub";
    private static final FiveAd SINGLETON = new FiveAd();

    /**
     * This returns a fixed string, whereas the real SDK reports its own version.
     */
    public static String getSdkSemanticVersion() {
        return VERSION;
    }

    public static FiveAd getSingleton() {
        return SINGLETON;
    }
}
