/*
 * Reads the host app's package name and version name once at construction, and returns them with
 * the SDK version and a fixed platform string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/** The host app's metadata that each event payload carries. */
final class SdkConfig {
    private static final String PLATFORM = "android";
    private String appId;
    private String appVersion;

    SdkConfig(Context context) {
        this.appId = context.getPackageName();
        try {
            // A failed package lookup leaves an empty version string instead of throwing from the
            // constructor.
            this.appVersion = context.getPackageManager().getPackageInfo(this.appId, 0).versionName;
        } catch (Exception e) {
            this.appVersion = "";
        }
    }

    // The name the config's script sections are filed under.
    static String getSectionName(SdkConfig config) {
        // The section name is the package name, so every config section of one app shares it.
        return config.appId;
    }

    final String getAppId() {
        return this.appId;
    }

    final String getAppVersion() {
        return this.appVersion;
    }

    final String getSdkVersion() {
        // Read from IronSourceAdQuality on each call rather than stored.
        return IronSourceAdQuality.getSDKVersion();
    }

    final String getPlatform() {
        return PLATFORM;
    }
}
