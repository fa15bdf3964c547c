/*
 * Evaluates a post-increment: it reads a variable's numeric value through its VariableExpression,
 * writes that value plus one back into the scope map under the variable's name, and yields the
 * value read before the write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostIncrementExpression extends Rule {
    private VariableExpression variable;

    public PostIncrementExpression(VariableExpression variableExpression, SourcePosition sourceInfo) {
        super(sourceInfo);
        this.variable = variableExpression;
    }

    // Returns the current value and stores it incremented by one.
    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        Variant resolve = this.variable.resolve(scope, context);
        Number number = resolve.asNumber();
        // The stored value is always an Integer built from intValue(), so a Double is truncated
        // first (2.7 is stored as 3), and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        scope.put(this.variable.getName(), Integer.valueOf(number.intValue() + 1));
        return resolve;
    }
}
