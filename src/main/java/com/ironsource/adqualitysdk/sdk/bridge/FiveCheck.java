package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.AdActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class FiveCheck implements NetworkCheck {
    // Stands for Five.
    @Override public final Class getSdkClass() { return AdActivity.class; }
    /**
     * The bridge is named after the class returned by getSdkClass, so the two change together.
     */
    @Override public final BaseBridge createBridge() { return new FiveAdBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * null means this network needs no config request and has no secondary key.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
