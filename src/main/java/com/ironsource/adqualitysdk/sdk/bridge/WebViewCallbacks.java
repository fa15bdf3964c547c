/*
 * Adapts EventCallbacks to a WebView subject and an Activity context. Each of the eight interface
 * methods forwards its arguments unchanged to a matching empty Web-named hook, so a subclass
 * overrides only the hooks it needs and inherits no-ops for the rest. The payload, web view and
 * activity are passed on without checks, so hooks must cope with null values themselves.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView Class life-cycle callbacks
 */
public class WebViewCallbacks implements EventCallbacks<WebView, Activity> {

    /**
     * Overriding this method instead of onCreateWeb bypasses the hook, and the subclass's
     * onCreateWeb would then never run.
     */
    @Override public void onCreate(JSONObject data, WebView w, Activity a) {
        onCreateWeb(data, w, a);
    }

    @Override public void onCreateWithArg(JSONObject data, WebView w,Object arg, Activity a) {
        onCreateWebWithArg(data, w, arg, a);
    }

    @Override public void onResume(JSONObject data, WebView w, Activity a) {
        onResumeWeb(data, w, a);
    }

    @Override public void onPause(JSONObject data, WebView w, Activity a) {
        onPauseWeb(data, w, a);
    }

    @Override public void onDestroy(JSONObject data, WebView w, Activity a) {
        onDestroyWeb(data, w, a);
    }

    @Override public void onDestroyWithArg(JSONObject data, WebView w, Object arg, Activity a) {
        onDestroyWebWithArg(data, w, arg, a);
    }

    @Override public void onStart(JSONObject data, WebView w, Activity a) {
        onStartWeb(data, w, a);
    }

    /**
     * arg stays an untyped Object chosen by the caller, so a hook must check its type before
     * casting.
     */
    @Override public void onStartWithArg(JSONObject data, WebView w, Object arg, Activity a) {
        onStartWebWithArg(data, w, arg, a);
    }

    /**
     * For subclassing to override
     */
    public void onCreateWeb(JSONObject data, WebView w, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onResumeWeb(JSONObject data, WebView w,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onCreateWebWithArg(JSONObject data, WebView w, Object arg, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onPauseWeb(JSONObject data, WebView w, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onDestroyWeb(JSONObject data, WebView w, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onDestroyWebWithArg(JSONObject data, WebView w, Object arg, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onStartWeb(JSONObject data, WebView w, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onStartWebWithArg(JSONObject data, WebView w, Object arg, Activity a){
    }
}
