package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.ads.ADActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class GdtCheck implements NetworkCheck {
    // Stands for GDT (Tencent).
    @Override public final Class getActivityClass() { return ADActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new GdtBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
