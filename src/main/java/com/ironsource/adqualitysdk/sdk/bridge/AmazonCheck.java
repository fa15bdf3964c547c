package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class AmazonCheck implements NetworkCheck {
    // Stands for Amazon.
    @Override public final Class getSdkClass() { return DTBAdActivity.class; }
    /**
     * The bridge is named by the SDK class's fully qualified name.
     */
    @Override public final BaseBridge createBridge() { return new AmazonBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * This network has no config request and no secondary key; both return null.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
