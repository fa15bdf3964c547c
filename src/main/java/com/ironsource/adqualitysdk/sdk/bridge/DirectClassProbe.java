package com.ironsource.adqualitysdk.sdk.bridge;

/** Tells NetworkCheckRegistry to probe each network by its check's SDK class rather than by the check's hidden class name. */
final class DirectClassProbe {
    static boolean isEnabled() {
        // Always true, so the probe by the SDK class is the one always used.
        return true;
    }
}
