package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.AdActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class FiveCheck implements NetworkCheck {
    // Stands for Five.
    @Override public final Class getActivityClass() { return AdActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new FiveAdBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
