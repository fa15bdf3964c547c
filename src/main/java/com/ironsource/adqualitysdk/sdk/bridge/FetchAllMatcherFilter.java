/*
 * Holds the WalkQuery with the scope, context and trailing arguments captured by fetchAll, and
 * judges each match by passing all four to the query's matcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Same adapter as FetchFirstMatcherFilter. fetchAll builds this one.
 */
final class FetchAllMatcherFilter implements ResultFilter {
    private ScopeMap scope;
    private List args;
    private WalkQuery query;
    private ScriptContext context;

    FetchAllMatcherFilter(WalkQuery query, ScopeMap scope, ScriptContext context, List args) {
        this.query = query;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean matches(WalkMatch match) {
        // The matcher is fetched from the query on every call, not stored.
        return this.query.getMatcher().matches(match, this.scope, this.context, this.args);
    }
}
