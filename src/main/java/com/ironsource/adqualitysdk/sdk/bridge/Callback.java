package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Runs when the network gate opens.
 */
public interface Callback {
    /**
     * Takes nothing and returns nothing, so anything it needs must be captured.
     */
    void run();
}
