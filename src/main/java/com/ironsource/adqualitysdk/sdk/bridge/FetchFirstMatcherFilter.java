package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Adapts a MethodFilter's matcher to ResultFilter by holding the scope, context and extra
 * arguments captured at fetch time.
 */
final class FetchFirstMatcherFilter implements ResultFilter {
    private MethodFilter bridge;
    private List args;
    private ScopeMap context;
    private ScriptContext scope;

    FetchFirstMatcherFilter(MethodFilter bridgeArg, ScopeMap contextArg, ScriptContext scopeArg, List argsArg) {
        this.bridge = bridgeArg;
        this.context = contextArg;
        this.scope = scopeArg;
        this.args = argsArg;
    }

    @Override
    public final boolean matches(Invocation scopeArg) {
        // Each candidate is passed to the matcher together with the captured state.
        return this.bridge.getMatcher().matches(scopeArg, this.context, this.scope, this.args);
    }
}
