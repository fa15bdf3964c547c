package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewController {
    private static int decodeIndex = 0;
    private static int opCounterA;
    private static int opCounterB = 1;
    private static long xorKeyLong = 0;
    private static char xorKeyChar = '\ub7bc';
    private boolean clientAttached;
    private WeakReference<ClientExtension> clientExtensionRef;
    private WeakReference<WebView> webViewRef;

    /**
     * @param webView web view
     */
    public WebViewController(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    private static void retainEntry(WebChromeClientWrapper observers) {
        new WeakReference<>(observers);
        int next = opCounterB + 31;
        opCounterA = next % 128;
        if ((next % 2 != 0 ? (char) 30 : '&') != 30) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @return web view
     */
    public final WebView getWebView() {
        int next = opCounterB + 99;
        opCounterA = next % 128;
        int i = next % 2;
        WebView webView = this.webViewRef.get();
        int next2 = opCounterB + 79;
        opCounterA = next2 % 128;
        int i2 = next2 % 2;
        return webView;
    }

    /**
     * @return the client extension, or null if none has been set
     */
    public final ClientExtension getClientExtension() {
        int next = opCounterB + 13;
        opCounterA = next % 128;
        if ((next % 2 != 0 ? 23 : 54) != 54) {
            WeakReference<ClientExtension> weakReference = this.clientExtensionRef;
            try {
                ((WebViewController) null).hashCode_();
                if ((weakReference != null ? (char) 1 : 0) != 1) {
                    int next2 = opCounterB + 125;
                    opCounterA = next2 % 128;
                    int i2 = next2 % 2;
                    return null;
                }
            } catch (Throwable e) {
                throw e;
            }
        } else if ((this.clientExtensionRef == null ? 1 : 0) != 0) {
            int next3 = opCounterB + 125;
            opCounterA = next3 % 128;
            int i3 = next3 % 2;
            return null;
        }
        return this.clientExtensionRef.get();
    }

    private void setClientExtension(ClientExtension clientExtension) {
        this.clientExtensionRef = new WeakReference<>(clientExtension);
        int next = opCounterA + 33;
        opCounterB = next % 128;
        if ((next % 2 == 0 ? (char) 1 : 'W') != 1) {
            return;
        }
        try {
            ((WebViewController) null).hashCode_();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * @param webViewClient client for the provided web view
     */
    public final void setWebViewClient(WebViewClient webViewClient) {
        int next = opCounterA + 57;
        opCounterB = next % 128;
        int i2 = next % 2;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient webViewClient3 = UrlHandler.getWebViewClient(webView);
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(webViewClient3, webViewClient);
                setClientExtension(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                this.clientAttached = true;
                return;
            } catch (Exception e) {
                ErrorReporter.report(decodeString((char) (Color.red(0) + 30939), "", "\u0000\u0000\u0000\u0000", -1 - TextUtils.indexOf("", '0'), "").intern(), decodeString((char) (View.MeasureSpec.getMode(0) + 25271), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 565253677, "").intern(), e, false);
            }
        }
        this.clientAttached = false;
        int next2 = opCounterA + 37;
        opCounterB = next2 % 128;
        int i3 = next2 % 2;
    }

    /**
     * Wraps the current web chrome client and sets the wrapper on the web view
     */
    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        int next = opCounterB + 107;
        opCounterA = next % 128;
        int i = next % 2;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient webChromeClient2 = UrlHandler.getWebChromeClient(webView);
                WebChromeClientWrapper webChromeClientWrapper = new WebChromeClientWrapper(webChromeClient2, webChromeClient);
                retainEntry(webChromeClientWrapper);
                webView.setWebChromeClient(webChromeClientWrapper);
            } catch (Exception e) {
                ErrorReporter.report(decodeString((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 30939), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", '0', 0) + 1, "").intern(), decodeString((char) (MotionEvent.axisFromString("") + 22571), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getEdgeSlop() >> 16) + 1836670964, "").intern(), e, false);
                return;
            }
            int next2 = opCounterB + 35;
            opCounterA = next2 % 128;
            int i2 = next2 % 2;
        }
    }

    /**
     * @return true if client has been attached, false otherwise
     */
    public final boolean isClientAttached() {
        boolean attached;
        int current = opCounterA;
        int next = current + 115;
        opCounterB = next % 128;
        if ((next % 2 == 0 ? 'Y' : 4) != 'Y') {
            attached = this.clientAttached;
        } else {
            attached = this.clientAttached;
            try {
                int i = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = current + 33;
        opCounterB = next2 % 128;
        int i2 = next2 % 2;
        return attached;
    }

    private int hashCode_() {
        return super.hashCode();
    }

    private static String decodeString(char seed, String keyA, String keyB, int offset, String input) {
        char[] keyAChars = input != null ? input.toCharArray() : null;
        char[] keyBChars = keyB != null ? keyB.toCharArray() : null;
        char[] inputChars = keyA != null ? keyA.toCharArray() : null;
        String result;
        synchronized (LaggedKeystreamState.lock) {
            char[] stateA = keyAChars.clone();
            char[] stateB = keyBChars.clone();
            stateA[0] = (char) (seed ^ stateA[0]);
            stateB[2] += (char) offset;
            int length = inputChars.length;
            char[] out = new char[length];
            LaggedKeystreamState.sharedIndex = 0;
            while (LaggedKeystreamState.sharedIndex < length) {
                int i2 = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int i3 = (LaggedKeystreamState.sharedIndex + 3) % 4;
                LaggedKeystreamState.sharedChar = (char) ((stateA[LaggedKeystreamState.sharedIndex % 4] * 32718 + stateB[i2]) % 65535);
                stateB[i3] = (char) ((stateA[i3] * 32718 + stateB[i2]) / 65535);
                stateA[i3] = LaggedKeystreamState.sharedChar;
                int idx = LaggedKeystreamState.sharedIndex;
                char ch = inputChars[LaggedKeystreamState.sharedIndex];
                out[idx] = (char) (int) (stateA[i3] ^ ch ^ xorKeyLong ^ decodeIndex ^ xorKeyChar);
                LaggedKeystreamState.sharedIndex++;
            }
            result = new String(out);
        }
        return result;
    }
}
