package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement. Its result carries the return, break and continue flags; subclasses override either method.
 */
public abstract class Node extends Rule {

    public Node() {
        super(null);
    }

    /**
     * evaluate and execute call each other, so a subclass that overrides neither recurses until
     * StackOverflowError.
     */
    @Override
    public Variant evaluate(ScopeMap scope, ScriptContext context) {
        return execute(scope, context);
    }

    public Variant execute(ScopeMap scope, ScriptContext context) {
        return evaluate(scope, context);
    }
}
