/*
 * Relays page lifecycle and navigation events from a WebView to its WebViewMonitor. URLs starting
 * with the monitor's bridge prefix are consumed as messages; other loads are reported with a flag
 * saying whether they count as navigation, judged from the loading flags and a change of the
 * view's original URL. UrlHandler may override a load only when the monitor allows it and the
 * controller's fallback client is absent or a plain WebViewClient.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClientAdapter extends WebViewClient {

    private WebViewMonitor monitor;

    private boolean pageLoading = false;
    private boolean pageFinished = false;

    /**
     * First original URL seen; a later difference from it marks navigation.
     */
    private String originalUrl = null;

    PageClientAdapter(WebViewMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both page start and page finish report the view as ready.
        monitor.onWebViewReady(view);
        pageLoading = true;
    }

    @Override
    public final void onPageFinished(final WebView view, String url) {
        monitor.onWebViewReady(view);
        pageLoading = false;
        pageFinished = true;

        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleBridgeUrl(view, url)) {
            return true;
        }

        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }

        boolean isNavigation = isNavigationChange(view);

        monitor.onUrlLoading(view, url, isNavigation);
        pageFinished = true;
        pageLoading = false;

        if (!hasCustomClient() && monitor.urlOverrideEnabled) {
            return UrlHandler.handleUrl(view, url);
        }

        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private boolean hasCustomClient() {
        ClientExtension client = monitor.controller.getClientExtension();
        // A plain WebViewClient instance doesn't count as custom; only an instance of a subclass
        // does.
        return client.getFallbackClient() != null && !client.getFallbackClient().getClass().equals((WebViewClient.class));
    }

    private boolean isNavigationChange(WebView webView) {
        // Both flags are true when a new page has started after an earlier one finished, so that
        // load counts as navigation.
        return pageLoading && pageFinished
                || (
                webView.getOriginalUrl() != null
                        && originalUrl != null
                        && !webView.getOriginalUrl().equals(originalUrl));
    }

    // URLs starting with the bridge prefix carry messages and are consumed here.
    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(monitor.bridgePrefix)) {
            // The stored original URL is refreshed, so later navigation checks compare against the
            // page that sent the message.
            originalUrl = view.getOriginalUrl();
            String message = url.substring(monitor.bridgePrefix.length());
            monitor.onBridgeMessage(view, monitor.bridgePrefix, message);
            return true;
        }
        return false;
    }

}
