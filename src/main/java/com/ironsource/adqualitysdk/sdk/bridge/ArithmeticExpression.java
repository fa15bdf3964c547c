/*
 * Evaluates a two-operand arithmetic node. Both operands are resolved against the scope and
 * context and coerced with asNumber, then passed to the subclass's apply, whose Number is wrapped
 * in a new Variant.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticExpression extends BinaryExpression {
    public ArithmeticExpression(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        Number lnum = getLeft().resolve(scope, context).asNumber();
        Number rnum = getRight().resolve(scope, context).asNumber();
        return new Variant(apply(lnum, rnum));
    }

    public abstract Number apply(Number left, Number right);
}
