/*
 * Hands a finished batch payload to the listener held by the BatchPayloadTask that built it, once
 * run as a SafeTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BatchPayloadDeliveryTask extends SafeTask {
    private BatchPayloadTask task;
    private JSONObject payload;

    BatchPayloadDeliveryTask(BatchPayloadTask task, JSONObject payload) {
        this.task = task;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        task.listener.onEventGenerated(payload);
    }
}
