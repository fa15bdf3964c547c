package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.AdFullscreenActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class MaioCheck implements NetworkCheck {
    // Stands for maio.
    @Override public final Class getSdkClass() { return AdFullscreenActivity.class; }
    /**
     * The adapter gets the class name, and building that name loads the SDK class.
     */
    @Override public final BaseBridge createBridge() { return new MaioSdkAdapter(getSdkClassName()); }
    /**
     * Resolves the class literal, so this throws when the SDK is absent;
     * NetworkCheckRegistry.isClassAvailable catches that.
     */
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * null: no config request and no secondary key for this network.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
