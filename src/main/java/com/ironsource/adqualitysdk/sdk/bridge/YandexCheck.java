package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.common.AdActivity;

/** NetworkCheckRegistry's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class YandexCheck implements NetworkCheck {
    // Stands for Yandex.
    @Override public final Class getSdkClass() { return AdActivity.class; }
    /**
     * Passes the SDK class name, so it fails just as getSdkClass does when the SDK is absent.
     */
    @Override public final BaseBridge createBridge() { return new YandexAdMethodResolver(getSdkClassName()); }
    /**
     * Derived from getSdkClass, so it throws NoClassDefFoundError under the same condition.
     */
    @Override public final String getSdkClassName() { return getSdkClass().getName(); }
    /**
     * This network has no config request and no secondary key.
     */
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
