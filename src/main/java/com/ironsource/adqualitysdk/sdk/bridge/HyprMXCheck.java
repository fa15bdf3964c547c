package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class HyprMXCheck implements NetworkCheck {
    // Stands for HyprMX.
    @Override public final Class getSdkClass() { return HyprMXOfferViewerActivity.class; }
    /**
     * The bridge receives the fully qualified name of HyprMXOfferViewerActivity, the same class
     * this check looks for.
     */
    @Override public final BaseBridge createBridge() { return new HyprMXClassBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
