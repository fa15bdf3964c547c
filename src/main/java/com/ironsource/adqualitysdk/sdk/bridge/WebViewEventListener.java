package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onWebViewReady(WebView webView);

    void onPageFinished(WebView webView, String url);

    void onJsResult(WebView webView, String type, boolean result);

    void onScriptError(WebView webView, String script, String message);
}
