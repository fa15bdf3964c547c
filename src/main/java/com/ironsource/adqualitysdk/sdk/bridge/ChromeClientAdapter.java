/*
 * Forwards WebView chrome events to a WebViewMonitor: every JavaScript prompt message is relayed,
 * and the view is reported ready once, the first time loading progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClientAdapter extends WebChromeClient {

    private WebViewMonitor monitor;

    /**
     * Never reset, so later full loads in this view don't report ready again.
     */
    private boolean pageLoaded = false;

    ChromeClientAdapter(WebViewMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        monitor.onPromptMessage(view, message);
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !pageLoaded) {
            pageLoaded = true;
            monitor.onWebViewReady(view);
        }
    }

}
