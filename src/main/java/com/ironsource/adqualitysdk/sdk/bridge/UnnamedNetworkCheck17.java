package com.ironsource.adqualitysdk.sdk.bridge;

/** NetworkCheckRegistry's check for an ad network that no file here names: reports it absent and creates no bridge. */
final class UnnamedNetworkCheck17 implements NetworkCheck {
    /**
     * getSdkClass always throws NoClassDefFoundError, the signal of a missing SDK, so callers
     * treat this network as absent.
     */
    @Override public final Class getSdkClass() { throw new NoClassDefFoundError(); }
    @Override public final BaseBridge createBridge() { return null; }
    @Override public final String getSdkClassName() { return null; }
    @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
    @Override public final String getSecondaryKey() { return null; }
}
