package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Hands an event that a ScriptEventRelayTask carries on to its script context.
 */
final class ScriptEventRelay {
    final ScriptContext context;

    ScriptEventRelay(ScriptContext context) {
        this.context = context;
    }

    /**
     * Relays to the main-thread phase, where only functions that have neither flag set run.
     */
    static void handleEvent(ScriptEventRelay relay, String name, List list) {
        ScriptContext.reportEvent(relay.context, name, false, false, list);
    }
}
