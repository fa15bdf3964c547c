/*
 * Builds the full payload for one event on the task's thread, then posts it to the main thread for
 * the listener. The payload starts from the builder's common fields, with the custom info and the
 * sampled flag. The event name, the event data and the builder's next event index are then added
 * on top.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventPayloadTask extends SafeTask {
    private EventPayloadBuilder builder;
    private String eventName;
    private JSONObject event;
    private JSONObject customInfo;
    private boolean sampled;
    final EventPayloadBuilder.EventGeneratedListener listener;

    EventPayloadTask(EventPayloadBuilder builder, String eventName, JSONObject event, JSONObject customInfo, boolean sampled, EventPayloadBuilder.EventGeneratedListener listener) {
        this.builder = builder;
        this.eventName = eventName;
        this.event = event;
        this.customInfo = customInfo;
        this.sampled = sampled;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        EventPayloadBuilder.nextSendCount(builder);
        JSONObject payload = builder.buildPayload(customInfo, sampled, true, false);
        // These three keys are put after buildPayload, so they replace any keys of the same name
        // in the common payload.
        payload.put(JsonKeys.EVENT, eventName);
        payload.put(JsonKeys.DATA, event);
        payload.put(JsonKeys.EVENT_ID, EventPayloadBuilder.nextEventIndex(builder));
        Threads.runOnMainThread(new EventPayloadDeliveryTask(this, payload));
    }
}
