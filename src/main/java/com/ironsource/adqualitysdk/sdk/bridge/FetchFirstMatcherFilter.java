package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Adapts a WalkQuery's matcher to ResultFilter by holding the scope, context and extra
 * arguments captured at fetch time.
 */
final class FetchFirstMatcherFilter implements ResultFilter {
    private WalkQuery bridge;
    private List args;
    private ScopeMap context;
    private ScriptContext scope;

    FetchFirstMatcherFilter(WalkQuery bridgeArg, ScopeMap contextArg, ScriptContext scopeArg, List argsArg) {
        this.bridge = bridgeArg;
        this.context = contextArg;
        this.scope = scopeArg;
        this.args = argsArg;
    }

    @Override
    public final boolean matches(WalkMatch scopeArg) {
        // Each candidate is passed to the matcher together with the captured state.
        return this.bridge.getMatcher().matches(scopeArg, this.context, this.scope, this.args);
    }
}
