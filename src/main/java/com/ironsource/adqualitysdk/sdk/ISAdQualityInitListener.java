package com.ironsource.adqualitysdk.sdk;

/**
 * Hears how the SDK's start ended.
 */
public interface ISAdQualityInitListener {
    /**
     * Called when the start ends in success. A failure goes to adQualitySdkInitFailed instead.
     */
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
