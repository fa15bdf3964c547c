package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredTask extends SafeTask implements Listener {
    private List args;
    private ActionInvoker invoker;
    private ScopeMap scope;
    private ScriptContext scriptContext;

    DeferredTask(List list, ActionInvoker actionInvoker, ScopeMap scopeMap, ScriptContext scriptContext) {
        this.args = list;
        this.invoker = actionInvoker;
        this.scope = scopeMap;
        this.scriptContext = scriptContext;
    }

    // Passes itself as the first argument for the duration of the call.
    @Override
    public final void onEvent() {
        this.args.add(0, this);
        this.invoker.invoke(this.scope, this.scriptContext, this.args);
        this.args.remove(0);
    }

    // Runs the invoker with this task prepended to its arguments, as a posted task.
    @Override
    public final void execute() {
        onEvent();
    }
}
