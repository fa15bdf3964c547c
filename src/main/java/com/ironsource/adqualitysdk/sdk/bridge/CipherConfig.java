package com.ironsource.adqualitysdk.sdk.bridge;

/** The salt of the storage cipher's key. */
final class CipherConfig {
    static final String seed = "adqualitysdk.storage";

    /**
     * Private constructor, so this holds constants only and is never instantiated.
     */
    private CipherConfig() {
    }
}
