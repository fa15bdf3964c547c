package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A deferred action.
 */
public interface Action {
    /**
     * Takes no arguments and returns nothing, so any state must be held by the implementation.
     */
    void run();
}
