/*
 * Robolectric tests of WebViewMonitor, which takes over a WebView's page and chrome clients, keeps
 * serving the app's own clients through them and reports page events to SDK listeners. The
 * SdkEvents recorder turns each reported event into a tag, so each test compares what the app's
 * client saw with what the SDK side saw. Further tests cover an exception thrown in a listener,
 * wrapping again a client the app set later, opening links without an app client, and an
 * AbstractWebViewTracker delivering pause and start events to its observers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewMonitoringTest {

    // What the SDK's side of a monitored WebView hands on to its listeners.
    private static class SdkEvents implements WebViewEventListener {
        /**
         * Tags are kept in arrival order; bridge tags join the prefix and the token.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void onWebViewReady(WebView webView) { seen.add("ready"); }

        @Override public void onPromptMessage(WebView webView, String message) { seen.add("prompt:" + message); }

        @Override public void onUrlLoading(WebView webView, String url, boolean navigation) { seen.add("url:" + url); }

        @Override public void onBridgeMessage(WebView webView, String prefix, String token) { seen.add("bridge:" + prefix + token); }
    }

    private static WebView newWebView() {
        return new WebView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wrappedPageClientServesBothTheAppAndTheSdk() {
        WebView webView = newWebView();
        final List<String> app = new ArrayList<>();
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { app.add("started"); }

            @Override public void onPageFinished(WebView view, String url) { app.add("finished"); }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                app.add("override:" + url);
                return true;
            }
        });
        SdkEvents sdk = new SdkEvents();
        // The monitor is created after the app's client is set, so the client it installs wraps
        // the app's; the listener is added afterwards.
        WebViewMonitor.getInstance(webView, "x://", false).addListener(sdk);

        WebViewClient client = webView.getWebViewClient();
        client.onPageStarted(webView, "https://ad/", null);
        client.onPageFinished(webView, "https://ad/");
        // An ordinary URL goes to the app's client, whose true result is returned, and is also
        // reported as url.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://next/"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "x://load?%7B%7D"));

        assertEquals(Arrays.asList("started", "finished", "override:https://next/"), app);
        // Page started and page finished each give a ready report; the bridge tag, prefix plus
        // token, rebuilds the full URL.
        assertEquals(Arrays.asList("ready", "ready", "url:https://next/", "bridge:x://load?%7B%7D"), sdk.seen);
    }

    @Test
    public void wrappedChromeClientServesBothTheAppAndTheSdk() {
        WebView webView = newWebView();
        final List<String> app = new ArrayList<>();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) { app.add("progress:" + newProgress); }

            @Override public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                app.add("prompt:" + message);
                return true;
            }
        });
        SdkEvents sdk = new SdkEvents();
        WebViewMonitor.getInstance(webView, "x://", false).addListener(sdk);

        WebChromeClient chrome = webView.getWebChromeClient();
        chrome.onProgressChanged(webView, 100);
        // Both progress calls reach the app, but the expected list has only one ready report from
        // the SDK side.
        chrome.onProgressChanged(webView, 100);
        // A null JsPromptResult is passed, and the app's true is what the wrapper returns.
        assertTrue(chrome.onJsPrompt(webView, "https://ad/", "hello", "", null));

        assertEquals(Arrays.asList("progress:100", "progress:100", "prompt:hello"), app);
        assertEquals(Arrays.asList("ready", "prompt:hello"), sdk.seen);
    }

    @Test
    public void aFailingSdkListenerLeavesTheAppsChromeClientServed() {
        WebView webView = newWebView();
        final List<String> app = new ArrayList<>();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                app.add("prompt:" + message);
                return true;
            }
        });
        WebViewMonitor.getInstance(webView, "x://", false).addListener(new SdkEvents() {
            @Override public void onPromptMessage(WebView webView, String message) {
                // This listener throws on every prompt message.
                throw new IllegalStateException(message);
            }
        });

        // The exception does not escape the wrapper: the app's client still runs and its true
        // comes back.
        assertTrue(webView.getWebChromeClient().onJsPrompt(webView, "https://ad/", "hello", "", null));
        assertEquals(Arrays.asList("prompt:hello"), app);
    }

    @Test
    public void aClientTheAppSetsLaterIsWrappedAgainOnRefresh() {
        WebView webView = newWebView();
        WebViewMonitor monitor = WebViewMonitor.getInstance(webView, "x://", false);
        // Creating the monitor installs its own page client, even though the app set none.
        assertTrue(UrlHandler.isWebViewClientSet(webView));

        WebViewClient appClient = new WebViewClient();
        // The app's later setWebViewClient replaces the monitor's client, and isWebViewClientSet
        // detects this.
        webView.setWebViewClient(appClient);
        assertFalse(UrlHandler.isWebViewClientSet(webView));

        monitor.installPageClient();
        assertTrue(UrlHandler.isWebViewClientSet(webView));
        // installPageClient wraps the current client again and keeps the app's client as the
        // wrapper's fallback.
        assertSame(appClient, ((ClientExtension) webView.getWebViewClient()).getFallbackClient());
    }

    @Test
    public void withoutAnAppClientALinkOpensInAnAppWhenTheSdkHandlesUrls() {
        WebView webView = newWebView();
        // No app client is set, and the third argument is true this time.
        WebViewMonitor.getInstance(webView, "x://", true);

        // With no app client to fall back on, the link is taken over and an ACTION_VIEW intent for
        // it is started, which the application shadow records.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://ad/landing"));
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://ad/landing", started.getDataString());
    }

    @Test
    public void aTrackersEventsReachItsObserversWithTheirParams() throws Exception {
        WebView webView = newWebView();
        AbstractWebViewTracker<Activity> tracker = new AbstractWebViewTracker<Activity>() {
            // No per-WebView tracker object is needed here, so the subclass returns null.
            @Override Activity createTracker(WebView view) { return null; }
        };
        final List<String> seen = new ArrayList<>();
        tracker.addObserver(new WebViewCallbacks() {
            @Override public void onPauseWeb(JSONObject data, WebView w, Activity a) { seen.add("pause:" + data); }

            @Override public void onStartWeb(JSONObject data, WebView w, Activity a) { seen.add("start:" + data); }
        });
        // Two observers of different callback types are registered on one tracker.
        tracker.addObserver(new ViewCallbacks() {
            @Override public void onPauseView(JSONObject data, View v, Activity a) { seen.add("view pause"); }

            @Override public void onStartView(JSONObject data, View v, Activity a) { seen.add("view start"); }
        });

        // The event id is stripped, so the web observer sees only k.
        tracker.onPause(new JSONObject().put(JsonKeys.EVENT_ID, "1").put("k", "v"), webView, null);
        // The empty data reaches the observer holding isAttached set to false.
        tracker.onStart(new JSONObject(), webView, null);
        // Idling the main looper runs any delivery posted there before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // For each event the web observer runs before the view observer, in the order they were
        // added.
        assertEquals(Arrays.asList("pause:{\"k\":\"v\"}", "view pause", "start:{\"isAttached\":false}", "view start"), seen);
    }
}
