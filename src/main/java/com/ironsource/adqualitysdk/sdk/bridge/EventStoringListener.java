/*
 * Adjusts the times on each generated payload, then stores it in the agent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventStoringListener implements EventPayloadBuilder.EventGeneratedListener {
    final EventAgent outer;

    EventStoringListener(EventAgent agent) {
        this.outer = agent;
    }

    @Override
    public void onEventGenerated(JSONObject payload) {
        EventAgent.getTimeReporter(this.outer).adjustTimes(payload);
        EventAgent.storePayload(this.outer, payload, new SafeRunnable() {
            @Override
            public final void execute() {
                // This runs as the completion task, so the next send is scheduled only once
                // storing has finished.
                EventAgent.scheduleNextSend(outer);
            }
        });
    }
}
