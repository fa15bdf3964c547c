/*
 * Evaluates a comparison node by trying a numeric comparison first. If that fails, it falls back
 * to a string or general object comparison that the subclasses define.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryExpression {

    public ComparisonExpression(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        Object objectLeft = getLeft().resolve(scope, context).getValue();
        Object objectRight = getRight().resolve(scope, context).getValue();
        try {
            // Both values are parsed from their toString. Because BigDecimal.compareTo ignores
            // scale, 2 and "2.00" compare equal. A null value throws here and goes to the
            // fallback.
            BigDecimal bigDecimalLeft = new BigDecimal(objectLeft.toString());
            BigDecimal bigDecimalRight = new BigDecimal(objectRight.toString());
            int cmp = bigDecimalLeft.compareTo(bigDecimalRight);
            return new Variant(interpretCompare(cmp));
        } catch (Exception e) {
            // compareStrings runs only when both values are Strings; any other mix, including
            // null, goes to compareObjects.
            if (!(objectLeft instanceof String) || !(objectRight instanceof String)) {
                return new Variant(compareObjects(objectLeft, objectRight));
            }
            String leftStr = (String) objectLeft;
            String rightStr = (String) objectRight;
            return new Variant(compareStrings(leftStr, rightStr));
        }
    }

    abstract boolean interpretCompare(int result);

    abstract boolean compareStrings(String left, String right);

    abstract boolean compareObjects(Object left, Object right);
}
