package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.ui.InterstitialActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class PresageCheck implements NetworkCheck {
    // Stands for Ogury (Presage).
    @Override public final Class getActivityClass() { return InterstitialActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new PresageBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
