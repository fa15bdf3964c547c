package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Same adapter as ArgFilterOne. fetchAll builds this one.
 */
final class ArgFilterFive implements ResultFilter {
    private ScopeMap context;
    private List args;
    private MethodFilter bridge;
    private ExecutionContext scope;

    ArgFilterFive(MethodFilter bridgeArg, ScopeMap contextArg, ExecutionContext scopeArg, List argsArg) {
        this.bridge = bridgeArg;
        this.context = contextArg;
        this.scope = scopeArg;
        this.args = argsArg;
    }

    @Override
    public final boolean matches(Context2 scopeArg) {
        // Passes each candidate and the captured state unchanged to the matcher.
        return this.bridge.getMatcher().test(scopeArg, this.context, this.scope, this.args);
    }
}
