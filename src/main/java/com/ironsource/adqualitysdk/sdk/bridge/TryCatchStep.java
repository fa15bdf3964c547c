/*
 * Runs a try block and, if it throws, a catch block. The try block runs in a new ScopeMap wrapping
 * the caller's scope. The catch block runs in a ScopeMap built from a fresh map, which holds the
 * thrown object under the error variable's key, and from the caller's scope. A missing block
 * yields an empty Variant, and equals and hashCode compare all three parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStep extends Node {

    private ChainedNode tryStep;
    private ChainedNode catchStep;
    private VariableExpression errorKey;

    public TryCatchStep(ChainedNode tryStep, ChainedNode catchStep, VariableExpression errorKey) {
        this.tryStep = tryStep;
        this.catchStep = catchStep;
        this.errorKey = errorKey;
    }

    @Override
    public final Variant execute(ScopeMap scope, ScriptContext context) {
        try {
            if (this.tryStep != null) {
                // The try block's result, including any return flag, is passed back unchanged.
                return this.tryStep.execute(new ScopeMap(scope), context);
            } else {
                return new Variant(null);
            }
        } catch (Throwable e) {
            if (this.catchStep != null) {
                // A fresh map for each caught throwable keeps the error binding apart from the
                // caller's scope.
                Map<String, Object> catchScope = new HashMap<>();
                if (errorKey != null) {
                    // The variable's name goes through StringCodec.toKey before it is used as the
                    // map key. With no error variable, the catch block still runs but nothing is
                    // bound.
                    catchScope.put(StringCodec.toKey(errorKey.getName()), e);
                }
                // Anything thrown inside the catch block is not caught here and propagates to the
                // caller.
                return this.catchStep.execute(new ScopeMap(catchScope, scope), context);
            } else {
                // With no catch block, the throwable is dropped and the statement yields an empty
                // Variant.
                return new Variant(null);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TryCatchStep that = (TryCatchStep) o;

        if (this.tryStep != null) {
            if (!this.tryStep.equals(that.tryStep)) {
                return false;
            }
        } else if (that.tryStep != null) {
            return false;
        }

        if (this.catchStep != null) {
            if (!this.catchStep.equals(that.catchStep)) {
                return false;
            }
        } else if (that.catchStep != null) {
            return false;
        }

        if (this.errorKey != null) {
            return this.errorKey.equals(that.errorKey);
        } else {
            return that.errorKey == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = 0;

        // Combines try, catch and error key with the usual factor of 31, counting a null part as
        // 0, consistent with equals.
        result = (this.tryStep != null ? this.tryStep.hashCode() : 0);
        result *= 31;
        result += this.catchStep != null ? this.catchStep.hashCode() : 0;
        result *= 31;
        result += this.errorKey != null ? this.errorKey.hashCode() : 0;
        return result;
    }
}
