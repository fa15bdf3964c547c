// Stand-in for the Tencent GDT SDK's SDKStatus, written from this project's calls; not the real SDK.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static final String VERSION = "1.0.0-stub";

    /**
     * Fixed stub text; the real SDK returns its own version.
     */
    public static String getIntegrationSDKVersion() {
        return VERSION;
    }
}
