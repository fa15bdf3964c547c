package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Hands an event that a Context2HelperTask carries on to its script context.
 */
final class Context2Helper {
    final ScriptContext context;

    Context2Helper(ScriptContext context) {
        this.context = context;
    }

    static void handleEvent(Context2Helper helper, String name, List list) {
        ScriptContext.reportEvent(helper.context, name, false, false, list);
    }
}
