/*
 * Wraps a fixed value of any type as an expression rule. evaluate returns a new Variant around
 * that value without looking at scope or context. toString prints the value with String.valueOf,
 * and equals and hashCode both compare by the held value, so nodes holding equal values act as
 * equal map or set keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConstantNode<T> extends Rule {
    /**
     * The value may be null; toString then returns "null" and hashCode returns 0.
     */
    private T value;

    public ConstantNode(T value, SourcePosition config) {
        super(config);
        this.value = value;
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        return new Variant(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            notEqual: {
                ConstantNode node = (ConstantNode) other;
                // The value comparison handles null: two nodes that both hold null are equal.
                if (this.value != null) {
                    if (!this.value.equals(node.value)) {
                        break notEqual;
                    }
                } else if (node.value != null) {
                    break notEqual;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }
}
