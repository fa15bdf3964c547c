/*
 * Stands in as a WebView's WebChromeClient and sends each callback first to the SDK's delegate,
 * then to the app's client. The delegate's return value is dropped, and any Throwable it throws is
 * reported and swallowed, so it can neither change an answer nor stop the app's client from
 * running. Exceptions from the app's client are not caught and reach the WebView as they would
 * without the wrapper. onExceededDatabaseQuota and onPermissionRequest skip the delegate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The WebChromeClient counterpart of DelegatingWebViewClient: each callback goes to the SDK's delegate, then to the
 * app's client, whose answers stand.
 */
public class WebChromeClientWrapper extends WebChromeClient {

    /**
     * Never null-checked: with a null delegate, each callback reports a NullPointerException
     * through reportError and then carries on to the app's client.
     */
    private WebChromeClient delegate;

    /**
     * Never null after construction, because the constructor substitutes a plain WebChromeClient.
     */
    private WebChromeClient fallbackClient;

    public WebChromeClientWrapper(WebChromeClient fallbackClient, WebChromeClient delegate) {
        super();
        // Without an app client, the defaults of a plain WebChromeClient answer.
        this.fallbackClient = fallbackClient != null ? fallbackClient : new WebChromeClient();
        this.delegate = delegate;
    }

    /**
     * Shared by every callback, so each report names the callback that failed.
     */
    private static void reportError(String callback, Throwable error) {
        ErrorReporter.report(WebChromeClientWrapper.class.getSimpleName(), callback, error, false);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Catching Throwable rather than Exception also contains Errors thrown by the
            // delegate.
            delegate.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            reportError("onProgressChanged", e);
        }
        // Outside the try on purpose: a failure in the app's client propagates as it would without
        // the wrapper.
        fallbackClient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            delegate.onReceivedTitle(view, title);
        } catch (Throwable e) {
            reportError("onReceivedTitle", e);
        }
        fallbackClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            delegate.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            reportError("onReceivedIcon", e);
        }
        fallbackClient.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            reportError("onReceivedTouchIconUrl", e);
        }
        fallbackClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            // Both clients receive the same CustomViewCallback object.
            delegate.onShowCustomView(view, callback);
        } catch (Throwable e) {
            reportError("onShowCustomView", e);
        }
        fallbackClient.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            reportError("onShowCustomView", e);
        }
        fallbackClient.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        try {
            delegate.onHideCustomView();
        } catch (Throwable e) {
            reportError("onHideCustomView", e);
        }
        fallbackClient.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // The delegate's boolean is ignored, so only the app's client decides whether
            // resultMsg is used for a new window.
            delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            reportError("onCreateWindow", e);
        }
        // With no app client, the plain WebChromeClient returns false and no window is opened.
        return fallbackClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            delegate.onRequestFocus(view);
        } catch (Throwable e) {
            reportError("onRequestFocus", e);
        }
        fallbackClient.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            delegate.onCloseWindow(window);
        } catch (Throwable e) {
            reportError("onCloseWindow", e);
        }
        fallbackClient.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            delegate.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            reportError("onJsAlert", e);
        }
        // When this returns true the app's client owns result; the default returns false and the
        // WebView shows its own dialog.
        return fallbackClient.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            delegate.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            reportError("onJsConfirm", e);
        }
        return fallbackClient.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            // The delegate gets the same JsPromptResult as the app's client; confirming or
            // cancelling it would settle the prompt before the app sees it.
            delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            reportError("onJsPrompt", e);
        }
        return fallbackClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            delegate.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            reportError("onJsBeforeUnload", e);
        }
        return fallbackClient.onJsBeforeUnload(view, url, message, result);
    }

    // The quota and permission requests are the app's to answer: WebChromeClient's defaults, which a delegate
    // would run first, already answer them.
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        fallbackClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // With no app client, WebChromeClient's default denies the request.
        fallbackClient.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            // Cancellation only reports an outcome, so unlike the request itself it reaches the
            // delegate as well.
            delegate.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            reportError("onPermissionRequestCanceled", e);
        }
        fallbackClient.onPermissionRequestCanceled(request);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            // This prompt does reach the delegate; the default client leaves the callback
            // unanswered.
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            reportError("onGeolocationPermissionsShowPrompt", e);
        }
        fallbackClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            reportError("onGeolocationPermissionsHidePrompt", e);
        }
        fallbackClient.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public boolean onJsTimeout() {
        try {
            delegate.onJsTimeout();
        } catch (Throwable e) {
            reportError("onJsTimeout", e);
        }
        return fallbackClient.onJsTimeout();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            // A delegate returning true does not suppress the message; only the app client's
            // answer counts.
            delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            reportError("onConsoleMessage", e);
        }
        return fallbackClient.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // Whatever bitmap the delegate builds is discarded; the default client returns null.
            delegate.getDefaultVideoPoster();
        } catch (Throwable e) {
            reportError("getDefaultVideoPoster", e);
        }
        return fallbackClient.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        try {
            // Any view the delegate returns is discarded; only the app client's view is used.
            delegate.getVideoLoadingProgressView();
        } catch (Throwable e) {
            reportError("getVideoLoadingProgressView", e);
        }
        return fallbackClient.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            // Both clients get the same callback; the default client never calls it.
            delegate.getVisitedHistory(callback);
        } catch (Throwable e) {
            reportError("getVisitedHistory", e);
        }
        fallbackClient.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            // Only the app's answer counts: if it returns true it owes filePathCallback a result,
            // and the default returns false, so no chooser opens.
            delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            reportError("onShowFileChooser", e);
        }
        return fallbackClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
