/*
 * Callbacks for web view events: readiness, prompt messages, URL loads with a navigation flag, and
 * prefixed bridge messages.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onWebViewReady(WebView webView);

    void onPromptMessage(WebView webView, String message);

    void onUrlLoading(WebView webView, String url, boolean isNavigation);

    void onBridgeMessage(WebView webView, String prefix, String message);
}
