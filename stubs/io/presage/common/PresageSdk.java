// Stand-in for the Ogury Presage SDK's PresageSdk, written from this project's calls; not the real SDK.
package io.presage.common;

public class PresageSdk {
    private static final String VERSION = "1.0.0-stub";

    /**
     * Fixed stub text; the real SDK returns its own version.
     */
    public static String getAdsSdkVersion() {
        return VERSION;
    }
}
