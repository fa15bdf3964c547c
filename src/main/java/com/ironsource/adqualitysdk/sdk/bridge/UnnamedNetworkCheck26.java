package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds NetworkCheckRegistry's two checks of one slot, for an ad network that no file here names. */
final class UnnamedNetworkCheck26 {
    /** Reports the network absent and creates no bridge. */
    static class AbsentCheck implements NetworkCheck {
        /**
         * Every method is final, so AlternateCheck behaves the same; getSdkClass always throws
         * NoClassDefFoundError, which callers read as absence.
         */
        @Override public final Class getSdkClass() { throw new NoClassDefFoundError(); }
        @Override public final BaseBridge createBridge() { return null; }
        @Override public final String getSdkClassName() { return null; }
        @Override public final AdFetchRequest.ConfigPair getConfigRequest() { return null; }
        @Override public final String getSecondaryKey() { return null; }
    }

    /** The slot's other variant, likewise absent. */
    static final class AlternateCheck extends AbsentCheck {
    }
}
