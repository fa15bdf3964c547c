// Stand-in for the Amazon SDK's AdRegistration, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

public class AdRegistration {
    private static final String VERSION = "1.0.0-stub";
    private static String appKey;

    /**
     * This returns a fixed string, whereas the real SDK reports its own version.
     */
    public static String getVersion() {
        return VERSION;
    }

    public static String getAppKey() {
        return appKey;
    }
}
