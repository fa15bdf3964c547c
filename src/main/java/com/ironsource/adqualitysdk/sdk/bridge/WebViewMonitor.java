/*
 * Keeps one monitor per WebView and fans WebView events out to registered listeners. getInstance
 * looks the view up in a static WeakHashMap and only builds a monitor on a miss, so the prefix and
 * flag passed on later calls are ignored. Construction wraps the view in a WebViewController and
 * installs a PageClientAdapter and a ChromeClientAdapter, which call the event methods here; each
 * of those copies the listener set before notifying.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewEventListener {

    private static Map<WebView, WebViewMonitor> webViewInstances = new WeakHashMap<>();

    /**
     * A HashSet, so adding the same listener twice registers it once, and notification order is
     * unspecified.
     */
    private Set<WebViewEventListener> listeners = new HashSet<>();

    WebViewController controller;

    /**
     * Read by PageClientAdapter to recognise bridge-message URLs and strip the prefix from them.
     */
    String bridgePrefix;

    /**
     * Lets PageClientAdapter pass ordinary loads to UrlHandler when no custom client is stored.
     */
    boolean urlOverrideEnabled;

    private WebViewMonitor(WebView webView, String bridgePrefix, boolean urlOverrideEnabled) {
        this.bridgePrefix = bridgePrefix;
        controller = new WebViewController(webView);
        this.urlOverrideEnabled = urlOverrideEnabled;
        controller.setWebViewClient(new PageClientAdapter(this));
        controller.setWebChromeClient(new ChromeClientAdapter(this));
    }

    public static WebViewMonitor getInstance(WebView webView, String bridgePrefix, boolean urlOverrideEnabled) {
        WebViewMonitor webViewInstance = webViewInstances.get(webView);
        if (webViewInstance == null) {
            webViewInstance = new WebViewMonitor(webView, bridgePrefix, urlOverrideEnabled);
            webViewInstances.put(webView, webViewInstance);
        }
        return webViewInstance;
    }

    /**
     * Installs a fresh adapter whose flags start cleared, replacing the client currently set
     * through the controller.
     */
    public final void installPageClient() {
        controller.setWebViewClient(new PageClientAdapter(this));
    }

    /**
     * A fresh chrome adapter can report ready again on the next full load.
     */
    public final void installChromeClient() {
        controller.setWebChromeClient(new ChromeClientAdapter(this));
    }

    public final void addListener(WebViewEventListener callback) {
        listeners.add(callback);
    }

    public final void removeListener(WebViewEventListener callback) {
        listeners.remove(callback);
    }

    public final boolean isReady() {
        return controller.isClientAttached();
    }

    public final WebView getWebView() {
        return controller.getWebView();
    }

    public final ClientExtension getClientHolder() {
        return controller.getClientExtension();
    }

    @Override
    public final void onWebViewReady(WebView webView) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException; such changes apply from the next event.
        Set<WebViewEventListener> callbacks = new HashSet<>(listeners);
        for (WebViewEventListener cb : callbacks) {
            // Null can sit in the set, since addListener accepts any value, so it is skipped here.
            if (cb != null) {
                cb.onWebViewReady(webView);
            }
        }
    }

    @Override
    public final void onBridgeMessage(WebView webView, String prefix, String message) {
        Set<WebViewEventListener> callbacks = new HashSet<>(listeners);
        for (WebViewEventListener listener : callbacks) {
            if (listener != null) {
                listener.onBridgeMessage(webView, prefix, message);
            }
        }
    }

    @Override
    public final void onUrlLoading(WebView webView, String url, boolean isNavigation) {
        Set<WebViewEventListener> callbacks = new HashSet<>(listeners);
        for (WebViewEventListener cb : callbacks) {
            if (cb != null) {
                cb.onUrlLoading(webView, url, isNavigation);
            }
        }
    }

    @Override
    public final void onPromptMessage(WebView webView, String message) {
        Set<WebViewEventListener> callbacks = new HashSet<>(listeners);
        for (WebViewEventListener cb : callbacks) {
            if (cb != null) {
                cb.onPromptMessage(webView, message);
            }
        }
    }

}
