package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class AmazonCheck implements NetworkCheck {
    // Stands for Amazon.
    @Override public final Class getActivityClass() { return DTBAdActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new AmazonBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
