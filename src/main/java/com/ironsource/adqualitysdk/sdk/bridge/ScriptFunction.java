package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface ScriptFunction {
    Object call(ScriptContext ctx2, String s, List<Object> list, ScopeMap scopeMap);
}
