package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class SentEventDeliveryTask extends SafeRunnable {
    private List listeners;
    private JSONObject event;

    SentEventDeliveryTask(List list, JSONObject object) {
        super();
        this.listeners = list;
        this.event = object;
    }

    @Override
    public final void execute() {
        for (EventListener listener : (List<EventListener>) this.listeners) {
            listener.onEventReceived(this.event);
        }

    }
}
