package com.ironsource.adqualitysdk.sdk.bridge;

import com.tapjoy.TJAdUnitActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class TapjoyCheck implements NetworkCheck {
    // Stands for Tapjoy.
    @Override public final Class getSdkClass() { return TJAdUnitActivity.class; }
    /**
     * createBridge and getSdkClassName go through getSdkClass, so they too throw
     * NoClassDefFoundError when the Tapjoy classes are missing.
     */
    @Override public final BaseBridge createBridge() { return new TapjoyPlacementBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
