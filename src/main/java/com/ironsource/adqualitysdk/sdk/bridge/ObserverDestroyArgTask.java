/*
 * Holds an EventCallbacks target, a JSON payload and three opaque arguments so the
 * destroy-with-argument notification can be queued as a SafeTask; execute later forwards all four
 * values, in constructor order, to onDestroyWithArg.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObserverDestroyArgTask extends SafeTask {
    private EventCallbacks callbacks;
    private JSONObject     json;
    private Object         first;
    private Object         second;
    private Object         third;

    ObserverDestroyArgTask(EventCallbacks callbacks, JSONObject json, Object first, Object second, Object third) {
        this.callbacks = callbacks;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void execute() {
        callbacks.onDestroyWithArg(json, first, second, third);
    }
}
