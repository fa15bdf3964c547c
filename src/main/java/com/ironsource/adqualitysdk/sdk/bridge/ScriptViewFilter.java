/*
 * Decides whether a view passes by running the script action in the context's execution scope,
 * with the view as the only argument, and reading the returned Variant as a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ScriptViewFilter implements ViewFilter {
    private ScriptContext      context;
    private ActionInvoker actionInvoker;

    ScriptViewFilter(ScriptContext context, ActionInvoker actionInvoker) {
        this.context       = context;
        this.actionInvoker = actionInvoker;
    }

    @Override
    public final boolean allowView(View view) {
        Variant result = actionInvoker.invoke(ScriptContext.getExecutionScope(context), context, Collections.singletonList(view));
        return result.asBoolean();
    }
}
