package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Hands an event the event sender emitted (an activity resumed or paused) to the test-mode sink, on the main thread. */
final class InitEventRunnable extends SafeRunnable {
    private final InitEventListener listener;
    private final String event;

    InitEventRunnable(InitEventListener listener, String event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void execute() throws Exception {
        SdkCore core = this.listener.owner.sdkCore;
        // When the core is not listening for events, the event is dropped and nothing is logged.
        if (core.shouldListenEvents()) {
            EventLogger.log(SdkCore.getContext(core), JsonKeys.LISTENER_EVENT, new JSONObject().put(JsonKeys.EVENT, this.event));
        }
    }
}
