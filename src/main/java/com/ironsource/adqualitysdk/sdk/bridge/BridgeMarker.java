package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Marks the SDK's interface proxies; their handler answers {@code getValue} with the proxied target.
 */
public interface BridgeMarker {
    /**
     * Lets code reach the real object behind a proxy instead of the proxy itself.
     */
    Object getValue();
}
