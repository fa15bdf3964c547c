package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BatchPayloadDeliveryTask extends SafeTask {
    private BatchPayloadTask this$1;
    private JSONObject val$eventObject;

    BatchPayloadDeliveryTask(BatchPayloadTask this$1, JSONObject val$eventObject) {
        this.this$1 = this$1;
        this.val$eventObject = val$eventObject;
    }

    @Override
    public final void execute() {
        this$1.val$callback.onEventGenerated(val$eventObject);
    }
}
