package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Context2EventListenerTask extends SafeTask {
    private Context2EventListener outer;
    private String               name;
    private boolean              flag;
    private List                 list;

    Context2EventListenerTask(Context2EventListener outer, String name, boolean flag, List list) {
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
