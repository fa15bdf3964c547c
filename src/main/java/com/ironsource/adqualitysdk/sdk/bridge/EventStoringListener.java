package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventStoringListener implements EventPayloadBuilder.EventGeneratedListener {
    final EventAgent outer;

    EventStoringListener(EventAgent agent) {
        this.outer = agent;
    }

    @Override
    public void onEventGenerated(JSONObject onEventGenerated_eventData) {
        EventAgent.getTimeReporter(this.outer).adjustTimes(onEventGenerated_eventData);
        EventAgent.storePayload(this.outer, onEventGenerated_eventData, new SafeRunnable() {
            @Override
            public final void execute() {
                EventAgent.scheduleNextSend(outer);
            }
        });
    }
}
