/*
 * Adapts EventCallbacks to a View subject and an Activity context. Each of the eight interface
 * methods forwards its arguments unchanged to a matching empty hook, so a subclass overrides only
 * the hooks it needs and inherits no-ops for the rest. The payload, view and activity are passed
 * through without any checks, so hooks must cope with null values themselves.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Android view life cycle callbacks
 */
public class ViewCallbacks implements EventCallbacks<View,Activity>{

    /**
     * Overriding this method instead of onCreateView bypasses the hook, and the subclass's
     * onCreateView would then never be called.
     */
    @Override public void onCreate(JSONObject data, View v, Activity a){
        onCreateView(data, v, a);
    }

    @Override public void onCreateWithArg(JSONObject data, View v, Object arg, Activity a){
        onCreateViewWithArg(data, v, arg, a);
    }

    @Override public void onResume(JSONObject data, View v, Activity a){
        onResumeView(data, v, a);
    }

    @Override public void onPause(JSONObject data, View v, Activity a){
        onPauseView(data, v, a);
    }

    @Override public void onDestroy(JSONObject data, View v, Activity a){
        onDestroyView(data, v, a);
    }

    @Override public void onDestroyWithArg(JSONObject data, View v, Object arg, Activity a){
        onDestroyViewWithArg(data, v, arg, a);
    }

    @Override public void onStart(JSONObject data, View v, Activity a){
        onStartView(data, v, a);
    }

    /**
     * arg arrives as a plain Object whose type depends on the caller, so a hook must check it
     * before casting.
     */
    @Override public void onStartWithArg(JSONObject data, View v, Object arg, Activity a){
        onStartViewWithArg(data, v, arg, a);
    }

    /**
     * For subclassing to override
     */
    public void onCreateView(JSONObject data, View v,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onCreateViewWithArg(JSONObject data, View v, Object arg, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onResumeView(JSONObject data, View v,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onPauseView(JSONObject data, View v,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onDestroyView(JSONObject data, View v,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onDestroyViewWithArg(JSONObject data, View v, Object arg, Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onStartView(JSONObject data, View v,Activity a){
    }

    /**
     * For subclassing to override
     */
    public void onStartViewWithArg(JSONObject data, View v, Object arg, Activity a) {
    }
}
