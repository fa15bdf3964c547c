package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.AdFullscreenActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class MaioCheck implements NetworkCheck {
    // Stands for maio.
    @Override public final Class getActivityClass() { return AdFullscreenActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new MaioSdkAdapter(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
