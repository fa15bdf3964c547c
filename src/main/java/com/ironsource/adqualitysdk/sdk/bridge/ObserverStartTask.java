/*
 * Holds an EventCallbacks target, a JSON payload and two opaque arguments so the start
 * notification can be queued as a SafeTask; execute later forwards the three values, in
 * constructor order, to onStart.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObserverStartTask extends SafeTask {
    private EventCallbacks callbacks;
    private JSONObject     json;
    private Object         first;
    private Object         second;

    ObserverStartTask(EventCallbacks callbacks, JSONObject json, Object first, Object second) {
        this.callbacks = callbacks;
        this.json = json;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        callbacks.onStart(json, first, second);
    }
}
