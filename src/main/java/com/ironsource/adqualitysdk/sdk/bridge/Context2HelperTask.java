package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class Context2HelperTask extends SafeTask {
    private Context2Helper owner;
    private String name;
    private List list;

    Context2HelperTask(Context2Helper owner, String name, List list) {
        this.owner = owner;
        this.name = name;
        this.list = list;
    }

    @Override
    public final void execute() {
        Context2Helper.handleEvent(owner, name, list);
    }
}
