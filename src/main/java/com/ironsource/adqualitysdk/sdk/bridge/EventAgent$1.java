package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventAgent$1 extends SafeRunnable {
    private List listeners;
    private JSONObject event;

    EventAgent$1(List list, JSONObject object) {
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
