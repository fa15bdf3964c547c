package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptEventListenerTask extends SafeTask {
    private ScriptEventListener outer;
    private String               name;
    private boolean              flag;
    private List                 list;

    ScriptEventListenerTask(ScriptEventListener outer, String name, boolean flag, List list) {
        this.outer = outer;
        this.name  = name;
        this.flag  = flag;
        this.list  = list;
    }

    @Override
    public final void execute() {
        ScriptContext.reportEvent(outer.context, name, false, flag, list);
    }
}
