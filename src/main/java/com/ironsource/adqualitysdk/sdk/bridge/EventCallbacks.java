/*
 * Declares eight lifecycle hooks. Each hook passes a JSON payload, a subject of type K and a
 * context of type T, and the four WithArg variants also carry one untyped extra argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Event Callbacks
 */
public interface EventCallbacks<K, T> {
    void onCreate(JSONObject data, K k, T type);

    void onCreateWithArg(JSONObject data,K k, Object arg, T type);

    void onResume(JSONObject data, K k, T type);

    void onPause(JSONObject data, K k, T type);

    void onDestroy(JSONObject data, K k, T type);

    void onDestroyWithArg(JSONObject data, K k, Object arg, T type);

    void onStart(JSONObject data, K k, T type);

    void onStartWithArg(JSONObject data, K k, Object arg, T type);
}
