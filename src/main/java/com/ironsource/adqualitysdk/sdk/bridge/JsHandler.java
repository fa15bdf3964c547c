package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * An EventCallbacks observer of WebView trackers: each event goes to its notify hook, which sends it on typed.
 */
abstract class JsHandler implements EventCallbacks<Object, Object> {

    @Override
    public final void onCreate(JSONObject data, Object webView, Object view) {
        notifyWithView(data, webView, view);
    }

    @Override
    public final void onCreateWithArg(JSONObject data, Object webView, Object arg, Object view) {
        notifyWithViewPair(data, webView, arg, view);
    }

    @Override
    public final void onResume(JSONObject data, Object webView, Object view) {
        notifyShowView(data, webView, view);
    }

    @Override
    public final void onPause(JSONObject data, Object webView, Object view) {
        notifyHideView(data, webView, view);
    }

    @Override
    public final void onDestroy(JSONObject data, Object webView, Object view) {
        notifyTouchView(data, webView, view);
    }

    @Override
    public final void onDestroyWithArg(JSONObject data, Object webView, Object arg, Object view) {
        notifyTouchViewPair(data, webView, arg, view);
    }

    @Override
    public final void onStart(JSONObject data, Object webView, Object view) {
        notifyUpdateView(data, webView, view);
    }

    @Override
    public final void onStartWithArg(JSONObject data, Object webView, Object arg, Object view) {
        notifyUpdateViewPair(data, webView, arg, view);
    }

    public abstract void notifyWithView(JSONObject data, Object webView, Object view);

    public abstract void notifyWithViewPair(JSONObject data, Object webView, Object arg, Object view);

    public abstract void notifyShowView(JSONObject data, Object webView, Object view);

    public abstract void notifyHideView(JSONObject data, Object webView, Object view);

    public abstract void notifyTouchView(JSONObject data, Object webView, Object view);

    public abstract void notifyTouchViewPair(JSONObject data, Object webView, Object arg, Object view);

    public abstract void notifyUpdateView(JSONObject data, Object webView, Object view);

    public abstract void notifyUpdateViewPair(JSONObject data, Object webView, Object arg, Object view);

    public abstract void sendWebViewEvent(JSONObject data, WebView webView, View view);

    public abstract void sendWebViewEventNoArgs(JSONObject data, WebView webView, View view);

    public abstract void sendWebViewEventTwo(JSONObject data, WebView webView, View view);

    public abstract void sendWebViewEventThree(JSONObject data, WebView webView, View view);

    public abstract void sendWebViewEventFive(JSONObject data, WebView webView, View view);

    public abstract void sendWebViewEventWithObject(JSONObject data, WebView webView, Object arg, View view);

    public abstract void sendWebViewEventWithObjectAlt(JSONObject data, WebView webView, Object arg, View view);

    public abstract void sendWebViewEventFour(JSONObject data, WebView webView, Object arg, View view);
}
