package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A block: runs its statements in order and stops at the first result flagged return, break or continue.
 */
public final class ChainedNode extends Node {
    private final List<Node> steps;

    public ChainedNode(List<Node> steps) {
        this.steps = steps;
    }

    @Override
    public final Variant execute(ScopeMap scope, ScriptContext context) {
        for (Node step : this.steps) {
            Variant result = step.execute(scope, context);
            if (result.isReturn() || result.isBreak() || result.isContinue()) {
                return result;
            }
        }
        // An empty block, or one that runs to its end, yields a plain null value with no flags.
        return new Variant(null);
    }
}
