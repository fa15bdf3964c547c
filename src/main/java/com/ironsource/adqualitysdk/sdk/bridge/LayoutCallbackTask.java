/*
 * A SafeRunnable that runs the layout listener's invoker, scope and script context with the
 * argument list captured at the moment of the layout change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LayoutCallbackTask extends SafeRunnable {
    private List args;
    private LayoutChangeListener outer;

    LayoutCallbackTask(LayoutChangeListener layoutChangeListener, List list) {
        this.outer = layoutChangeListener;
        this.args = list;
    }

    @Override
    public final void execute() {
        this.outer.invoker.invoke(this.outer.scope, this.outer.scriptContext, this.args);
    }
}
