package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.common.AdActivity;

/** Device's check for one ad network: present when its SDK's class loads; creates the network's bridge. */
final class YandexCheck implements NetworkCheck {
    // Stands for Yandex.
    @Override public final Class getActivityClass() { return AdActivity.class; }
    @Override public final BaseBridge getSdkHandle() { return new YandexAdMethodResolver(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return getActivityClass().getName(); }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
