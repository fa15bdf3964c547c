/*
 * When run, hands one event to each listener in the list, in list order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class SentEventDeliveryTask extends SafeRunnable {
    private List<EventListener> listeners;
    private JSONObject event;

    SentEventDeliveryTask(List<EventListener> listeners, JSONObject event) {
        super();
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() {
        for (EventListener listener : this.listeners) {
            listener.onEventReceived(this.event);
        }

    }
}
