package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredTask extends SafeTask {

    private List args;
    private ActionInvoker invoker;
    private ScopeMap scope;
    private Context2 context;

    DeferredTask(List args, ActionInvoker invoker, ScopeMap scope, Context2 context) {

        this.args = args;
        this.invoker = invoker;
        this.scope = scope;
        this.context = context;

    }

    // Runs the invoker with this task prepended to its arguments.
    @Override
    public final void execute(){

        args.add(0, this);
        invoker.invoke(scope, context, args);
        args.remove(0);

    }
}
