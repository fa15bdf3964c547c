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

    static void handleEvent(ScriptEventRelay helper, String name, List list) {
        ScriptContext.reportEvent(helper.context, name, false, false, list);
    }
}
