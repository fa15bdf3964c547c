package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** Makes sure the application context is held before the device info is read. */
final class ContextHelper {

    ContextHelper(Context context) {
        // Only makes sure the shared holder exists; this object keeps nothing itself.
        ContextHolder.get(context);
    }

    /** NetworkCheckRegistry's check for an ad network that no file here names: reports it absent and creates no bridge. */
    static class AbsentCheck implements NetworkCheck {
        /**
         * Throws NoClassDefFoundError, the same error a missing SDK class raises, so the network
         * reads as absent.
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
