package com.ironsource.adqualitysdk.sdk.bridge;

/** Device's default check: no SDK class to find; its bridge is DefaultBridge. */
final class DefaultCheck implements NetworkCheck {
    @Override public final Class getActivityClass() { return null; }
    @Override public final BaseBridge getSdkHandle() { return new DefaultBridge(getPrimaryKey()); }
    @Override public final String getPrimaryKey() { return null; }
    @Override public final AdFetchRequest.ConfigPair getSdkPair() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
