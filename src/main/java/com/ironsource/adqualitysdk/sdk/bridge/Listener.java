package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A signal with no arguments.
 */
public interface Listener {
    /**
     * Takes no arguments and returns nothing, so any state must come from the implementation.
     */
    void onEvent();
}
