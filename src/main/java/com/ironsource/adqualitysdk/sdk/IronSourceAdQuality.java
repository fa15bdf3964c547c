package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkCore;

/**
 * The SDK's entry point: the host app starts it with its app key and hears from it through its listeners.
 */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0";
    /**
     * Created when the class loads, so getInstance needs no lock and always returns this one
     * object.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    // The start runs in the background; how it ended reaches the init listener on the main thread.
    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        SdkCore.getInstance().start(context, appKey, config);
    }

    /**
     * The listener is held by SdkCore; this class only forwards it.
     */
    public void setInitListener(ISAdQualityInitListener listener) {
        SdkCore.getInstance().setInitListener(listener);
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        SdkCore.getInstance().setAdListener(listener);
    }
}
