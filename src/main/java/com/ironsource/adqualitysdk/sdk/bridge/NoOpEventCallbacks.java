/*
 * EventCallbacks implementation in which every lifecycle hook does nothing, for places that need a
 * callbacks object but no reaction to create, start, resume, pause or destroy events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpEventCallbacks implements EventCallbacks {

    @Override
    public final void onCreate(JSONObject eventObj, Object bridge, Object activity) {

    }

    @Override
    public final void onCreateWithArg(JSONObject eventObj, Object bridge, Object activity, Object intent) {

    }

    @Override
    public final void onResume(JSONObject eventObj, Object bridge, Object activity) {

    }

    @Override
    public final void onPause(JSONObject eventObj, Object bridge, Object activity) {

    }

    @Override
    public final void onDestroy(JSONObject eventObj, Object bridge, Object activity) {

    }

    /**
     * Unlike onCreateWithArg, the extra argument comes before the activity here, as it does in
     * onStartWithArg.
     */
    @Override
    public final void onDestroyWithArg(JSONObject eventObj, Object bridge, Object emptyArg, Object activity) {

    }

    @Override
    public final void onStart(JSONObject eventObj, Object bridge, Object activity) {

    }

    @Override
    public final void onStartWithArg(JSONObject eventObj, Object bridge, Object emptyArg, Object activity) {

    }
}
