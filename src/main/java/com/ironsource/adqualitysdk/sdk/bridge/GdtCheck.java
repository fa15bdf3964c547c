package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.ads.ADActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class GdtCheck implements NetworkCheck {
    // Stands for GDT (Tencent).
    @Override public final Class getSdkClass() { return ADActivity.class; }
    @Override public final BaseBridge createBridge() { return new GdtBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * No config request and no secondary key: both return null, so callers must handle null for
     * this network.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
