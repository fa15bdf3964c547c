/*
 * A SafeRunnable that, when executed, calls its invoker with the attach listener's scope and
 * script context and the argument list that was captured when the view event fired.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AttachCallbackTask extends SafeRunnable {
    private List args;
    private ActionInvoker invoker;
    private AttachStateListener outer;

    AttachCallbackTask(AttachStateListener attachStateListener, ActionInvoker actionInvoker, List list) {
        this.outer = attachStateListener;
        this.invoker = actionInvoker;
        this.args = list;
    }

    @Override
    public final void execute() {
        this.invoker.invoke(this.outer.scope, this.outer.scriptContext, this.args);
    }
}
