package com.ironsource.adqualitysdk.sdk.bridge;

/** Outcome of loading one network's script, as AdRegistry hands it to the network's AdEntry. */
final class AdStatus {
    /**
     * Single-value enums; AdStateUpdateTask passes either one on as the entry's state.
     */
    enum Result { LOADED }

    enum Failure { FAILED }
}
