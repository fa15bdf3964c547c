package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class HyprMXCheck implements NetworkCheck {
    // Stands for HyprMX.
    @Override public final Class getActivityClass() { return HyprMXOfferViewerActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new HyprMXClassBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
