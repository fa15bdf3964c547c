/*
 * Defers a report through the outer listener's script context: execute passes the stored name, a
 * fixed false third flag, the stored background flag as the fourth flag, and the argument list
 * unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptEventListenerTask extends SafeTask {
    private ScriptEventListener outer;
    private String               name;
    private boolean              background;
    private List                 args;

    ScriptEventListenerTask(ScriptEventListener outer, String name, boolean background, List args) {
        this.outer = outer;
        this.name  = name;
        this.background = background;
        this.args  = args;
    }

    @Override
    public final void execute() {
        ScriptContext.reportEvent(outer.context, name, false, background, args);
    }
}
