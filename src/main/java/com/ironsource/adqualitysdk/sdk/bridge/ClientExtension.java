package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/**
 * A client of the SDK's that wraps the app's own WebViewClient.
 */
public interface ClientExtension {
    /**
     * Returns the app's own client, so calls the extension does not handle can go there.
     */
    WebViewClient getFallbackClient();
}
