package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventPayloadTask extends SafeTask {
    private EventPayloadBuilder val$eventSenderREF;
    private String val$eventName;
    private JSONObject val$event;
    private JSONObject val$customInfo;
    private boolean val$sendFlag;
    final EventPayloadBuilder.EventGeneratedListener val$callback;

    EventPayloadTask(EventPayloadBuilder val$eventSenderREF, String val$eventName, JSONObject val$event, JSONObject val$customInfo, boolean val$sendFlag, EventPayloadBuilder.EventGeneratedListener val$callback) {
        this.val$eventSenderREF = val$eventSenderREF;
        this.val$eventName = val$eventName;
        this.val$event = val$event;
        this.val$customInfo = val$customInfo;
        this.val$sendFlag = val$sendFlag;
        this.val$callback = val$callback;
    }

    @Override
    public final void execute() throws Exception {
        EventPayloadBuilder.nextSendCount(val$eventSenderREF);
        JSONObject buildPayload = val$eventSenderREF.buildPayload(val$customInfo, val$sendFlag, true, false);
        buildPayload.put(JsonKeys.EVENT, val$eventName);
        buildPayload.put(JsonKeys.DATA, val$event);
        buildPayload.put(JsonKeys.EVENT_ID, EventPayloadBuilder.nextEventIndex(val$eventSenderREF));
        Threads.runOnMainThread(new EventPayloadDeliveryTask(this, buildPayload));
    }
}
