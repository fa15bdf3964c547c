package com.ironsource.adqualitysdk.sdk.bridge;

import com.tapjoy.TJAdUnitActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class TapjoyCheck implements NetworkCheck {
    // Stands for Tapjoy.
    @Override public final Class getActivityClass() { return TJAdUnitActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new TapjoyPlacementBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
