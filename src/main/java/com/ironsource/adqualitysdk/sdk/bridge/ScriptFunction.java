/*
 * Callable unit for scripts: takes context, name, arguments and scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface ScriptFunction {
    Object call(ScriptContext context, String name, List<Object> args, ScopeMap scope);
}
