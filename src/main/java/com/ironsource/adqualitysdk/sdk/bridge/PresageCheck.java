package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.ui.InterstitialActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class PresageCheck implements NetworkCheck {
    // Stands for Ogury (Presage).
    @Override public final Class getSdkClass() { return InterstitialActivity.class; }
    /**
     * The bridge is created with the name of the network's SDK class.
     */
    @Override public final BaseBridge createBridge() { return new PresageBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * This network has neither a config request nor a secondary key.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
