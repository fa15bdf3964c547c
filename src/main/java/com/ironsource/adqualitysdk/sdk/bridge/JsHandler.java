/*
 * Adapts the untyped EventCallbacks interface for subclasses. Each of the eight final on* methods
 * passes its arguments, unchanged and in the same order, to the matching handle* method. Because
 * the on* methods are final, a subclass changes behavior only through the handle* hooks. The send*
 * methods take a typed WebView and View; this class never calls them and leaves their use to
 * subclasses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * An EventCallbacks observer of WebView trackers: each event goes to its handle hook, which sends it on typed.
 */
abstract class JsHandler implements EventCallbacks<Object, Object> {

    /**
     * Final, like every on* method here, so a subclass cannot bypass the one-to-one forwarding.
     */
    @Override
    public final void onCreate(JSONObject data, Object webView, Object view) {
        handleCreate(data, webView, view);
    }

    @Override
    public final void onCreateWithArg(JSONObject data, Object webView, Object arg, Object view) {
        // The WithArg variants carry an extra argument between webView and view and pass it on in
        // that same position.
        handleCreateWithArg(data, webView, arg, view);
    }

    @Override
    public final void onResume(JSONObject data, Object webView, Object view) {
        handleResume(data, webView, view);
    }

    @Override
    public final void onPause(JSONObject data, Object webView, Object view) {
        handlePause(data, webView, view);
    }

    @Override
    public final void onDestroy(JSONObject data, Object webView, Object view) {
        handleDestroy(data, webView, view);
    }

    @Override
    public final void onDestroyWithArg(JSONObject data, Object webView, Object arg, Object view) {
        handleDestroyWithArg(data, webView, arg, view);
    }

    @Override
    public final void onStart(JSONObject data, Object webView, Object view) {
        handleStart(data, webView, view);
    }

    @Override
    public final void onStartWithArg(JSONObject data, Object webView, Object arg, Object view) {
        handleStartWithArg(data, webView, arg, view);
    }

    /**
     * webView and view arrive as plain Objects, and nothing here casts or null-checks them; a
     * subclass that needs typed values must check them itself.
     */
    public abstract void handleCreate(JSONObject data, Object webView, Object view);

    public abstract void handleCreateWithArg(JSONObject data, Object webView, Object arg, Object view);

    public abstract void handleResume(JSONObject data, Object webView, Object view);

    public abstract void handlePause(JSONObject data, Object webView, Object view);

    public abstract void handleDestroy(JSONObject data, Object webView, Object view);

    public abstract void handleDestroyWithArg(JSONObject data, Object webView, Object arg, Object view);

    public abstract void handleStart(JSONObject data, Object webView, Object view);

    public abstract void handleStartWithArg(JSONObject data, Object webView, Object arg, Object view);

    /**
     * Typed counterparts of the handle* hooks, taking a WebView and a View instead of Object; the
     * WithArg versions keep arg as an Object.
     */
    public abstract void sendStart(JSONObject data, WebView webView, View view);

    public abstract void sendResume(JSONObject data, WebView webView, View view);

    public abstract void sendDestroy(JSONObject data, WebView webView, View view);

    public abstract void sendPause(JSONObject data, WebView webView, View view);

    public abstract void sendCreate(JSONObject data, WebView webView, View view);

    public abstract void sendDestroyWithArg(JSONObject data, WebView webView, Object arg, View view);

    public abstract void sendCreateWithArg(JSONObject data, WebView webView, Object arg, View view);

    public abstract void sendStartWithArg(JSONObject data, WebView webView, Object arg, View view);
}
