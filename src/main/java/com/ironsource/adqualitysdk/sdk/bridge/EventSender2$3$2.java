package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventSender2$3$2 extends SafeTask {
    private EventSender2$3 this$1;
    private JSONObject val$eventObject;

    EventSender2$3$2(EventSender2$3 this$1, JSONObject val$eventObject) {
        this.this$1 = this$1;
        this.val$eventObject = val$eventObject;
    }

    @Override
    public final void execute() {
        this$1.val$callback.onEventGenerated(val$eventObject);
    }
}
