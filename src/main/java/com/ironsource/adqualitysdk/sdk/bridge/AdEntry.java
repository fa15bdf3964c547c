package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** State of one registered network (its script's load outcome and session) and the observers waiting on it. */
final class AdEntry {
    private String name;
    private String state;
    private CallData session;
    private List<Callback> callbacks = new ArrayList<>();
    private List<Listener> listeners = new ArrayList<>();

    AdEntry(String name) {
        this.name = name;
    }

    final boolean isBusy() {
        // With no state yet, the script's load has not ended, so the entry counts as busy.
        return this.state == null;
    }

    final String getState() {
        return this.state;
    }

    final void setState(Enum<?> status) {
        this.state = status.name();
        // Loops over a copy, so a callback may add further callbacks without a
        // ConcurrentModificationException. Callbacks added during the loop are not called by it.
        for (Callback callback : new ArrayList<>(this.callbacks)) {
            callback.onState(this.name, this.state);
        }
    }

    final void addCallback(Callback callback) {
        this.callbacks.add(callback);
        // A callback added after a state is set hears it at once. Callbacks are kept, so every
        // later setState reaches them again.
        if (this.state != null) {
            callback.onState(this.name, this.state);
        }
    }

    final void deliver(CallData session) {
        this.session = session;
        for (Listener listener : new ArrayList<>(this.listeners)) {
            listener.onSession(session);
        }
    }

    final void addListener(Listener listener) {
        this.listeners.add(listener);
        // The session is replayed the same way: a listener added after deliver receives it
        // immediately.
        if (this.session != null) {
            listener.onSession(this.session);
        }
    }

    /** Hears the load outcome of the network's script. */
    interface Callback {
        void onState(String name, String state);
    }

    /** Hears the network's session once it is started. */
    interface Listener {
        void onSession(CallData session);
    }
}
