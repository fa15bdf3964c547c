package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Adapts a WalkQuery's matcher to ResultFilter by holding the scope, context and extra
 * arguments captured at fetch time.
 */
final class FetchFirstMatcherFilter implements ResultFilter {
    private WalkQuery query;
    private List args;
    private ScopeMap scope;
    private ScriptContext context;

    /**
     * Nothing is copied, so later changes to args or scope are seen by matches. The matcher's
     * result is returned as is.
     */
    FetchFirstMatcherFilter(WalkQuery query, ScopeMap scope, ScriptContext context, List args) {
        this.query = query;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean matches(WalkMatch match) {
        // Each candidate is passed to the matcher together with the captured state.
        return this.query.getMatcher().matches(match, this.scope, this.context, this.args);
    }
}
