package com.ironsource.adqualitysdk.sdk.bridge;

/** NetworkCheckRegistry's default check: no SDK class to find; its bridge is DefaultBridge. */
final class DefaultCheck implements NetworkCheck {
    @Override public final Class getSdkClass() { return null; }
    /**
     * getSdkClassName() always returns null here, so the bridge is created with a null id.
     */
    @Override public final BaseBridge createBridge() { return new DefaultBridge(getSdkClassName()); }
    @Override public final String getSdkClassName() { return null; }
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
