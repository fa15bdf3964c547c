// Stand-in for the Tapjoy SDK's Tapjoy, written from this project's calls; not the real SDK.
package com.tapjoy;

public class Tapjoy {
    private static final String VERSION = "1.0.0-stub";

    /**
     * Fixed stub text; the real Tapjoy returns its own version.
     */
    public static String getVersion() {
        return VERSION;
    }
}
