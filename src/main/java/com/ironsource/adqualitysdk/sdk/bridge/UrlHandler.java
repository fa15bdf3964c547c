package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView's current clients, the SDK's own client on it, the default handling of its links, and script run in its page.
 */
public final class UrlHandler {

    private UrlHandler() {
    }

    /**
     * WebView.getWebViewClient and getWebChromeClient exist only from API 26, so these two need
     * that level at run time.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    // True while the SDK's DelegatingWebViewClient is still the WebView's client.
    public static boolean isWebViewClientSet(WebView webView) {
        return getWebViewClient(webView) instanceof DelegatingWebViewClient;
    }

    // What a WebView does with a link when no app client handles it: an app that can show the URL opens it;
    // false when there is none, so the WebView loads it itself.
    public static boolean handleUrl(WebView webView, String url) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the WebView's context is not an
            // Activity, and CATEGORY_BROWSABLE limits the targets to activities that accept links
            // from a browser.
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void evaluateScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
