package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Receives the body that a download brought.
 */
public interface LoadCallback {
    /**
     * The body is passed through as received; nothing here parses or checks it.
     */
    void onLoaded(String json);
}
