/*
 * Passes a payload built by an EventPayloadTask to that task's listener when run, the single-event
 * counterpart of BatchPayloadDeliveryTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventPayloadDeliveryTask extends SafeTask {
    private EventPayloadTask task;
    private JSONObject payload;

    EventPayloadDeliveryTask(EventPayloadTask task, JSONObject payload) {
        this.task = task;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        task.listener.onEventGenerated(payload);
    }
}
