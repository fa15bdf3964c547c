// Stand-in for the Yandex Mobile Ads SDK's MobileAds, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

public class MobileAds {
    private static final String VERSION = "1.0.0-stub";

    /**
     * Fixed stub text; the real library returns its own version.
     */
    public static String getLibraryVersion() {
        return VERSION;
    }
}
