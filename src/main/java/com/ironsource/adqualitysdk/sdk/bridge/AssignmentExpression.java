package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The assignment {@code name = value}: stores the value under the variable's name and yields it.
 */
public final class AssignmentExpression extends Rule {
    private final VariableExpression expression;
    private final Rule value;

    public AssignmentExpression(VariableExpression expression, Rule value, SourcePosition config) {
        super(config);
        this.expression = expression;
        this.value = value;
    }

    public final VariableExpression getExpression() {
        return this.expression;
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        // Resolved before the store, so the right side still sees the name's old binding.
        Variant result = this.value.resolve(scope, context);
        // The scope gets the unwrapped value, while the caller receives the Variant itself.
        scope.put(this.expression.getName(), result.getValue());
        return result;
    }
}
