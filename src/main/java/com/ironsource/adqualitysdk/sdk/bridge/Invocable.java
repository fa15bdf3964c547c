package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * An object that scripts call by method name.
 */
public interface Invocable {
    /**
     * name picks the operation, and the return value is whatever that call produces.
     */
    Object invoke(String name, List<Object> args, ScriptEventSink eventSink);
}
