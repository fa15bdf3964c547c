package com.ironsource.adqualitysdk.sdk.bridge;

/** The Smaato bridge (SmaatoCheck's): a name only, with no classes or calls of its SDK. */
final class SmaatoBridge extends BaseBridge {
    /**
     * The name goes unchanged to BaseBridge.
     */
    SmaatoBridge(String name) {
        super(name);
    }
}
