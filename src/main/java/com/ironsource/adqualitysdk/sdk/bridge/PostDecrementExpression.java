/*
 * Post-decrement node: it yields the variable's old value and writes that value minus one back
 * into the scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PostDecrementExpression extends Rule {
    private VariableExpression variable;

    public PostDecrementExpression(VariableExpression variable, SourcePosition config) {
        super(config);
        this.variable = variable;
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        Variant result = variable.resolve(scope, context);
        Number num = result.asNumber();
        // The stored value is always an int. A value of 5 evaluates to 5 and stores 4, while 2.7
        // stores 1 because intValue truncates.
        scope.put(variable.getName(), num.intValue() - 1);
        return result;
    }
}
