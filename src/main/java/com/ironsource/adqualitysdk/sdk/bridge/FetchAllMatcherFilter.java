package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Same adapter as FetchFirstMatcherFilter. fetchAll builds this one.
 */
final class FetchAllMatcherFilter implements ResultFilter {
    private ScopeMap context;
    private List args;
    private WalkQuery bridge;
    private ScriptContext scope;

    FetchAllMatcherFilter(WalkQuery bridgeArg, ScopeMap contextArg, ScriptContext scopeArg, List argsArg) {
        this.bridge = bridgeArg;
        this.context = contextArg;
        this.scope = scopeArg;
        this.args = argsArg;
    }

    @Override
    public final boolean matches(WalkMatch scopeArg) {
        // Passes each candidate and the captured state unchanged to the matcher.
        return this.bridge.getMatcher().matches(scopeArg, this.context, this.scope, this.args);
    }
}
