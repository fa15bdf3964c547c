/*
 * Holds the target and key of an index expression and gives it value semantics. toString renders
 * target[key]; for example, target a and key 0 give a[0]. Equality compares both parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

/**
 * Base of the index expression {@code target[key]}.
 */
public abstract class IndexExpression extends Rule {
    private final Rule target;
    private final Rule key;

    public IndexExpression(Rule target, Rule key, SourcePosition config) {
        super(config);
        this.target = target;
        this.key = key;
    }

    public final Rule getTarget() {
        return this.target;
    }

    public final Rule getKey() {
        return this.key;
    }

    public final String getOperator() {
        return "[]";
    }

    @Override
    public String toString() {
        return this.target + "[" + this.key + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so two different subclasses with equal target
        // and key are still unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IndexExpression that = (IndexExpression) o;
        return Objects.equals(this.target, that.target) && Objects.equals(this.key, that.key);
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares; a null part hashes as 0.
        return 31 * Objects.hashCode(this.target) + Objects.hashCode(this.key);
    }
}
