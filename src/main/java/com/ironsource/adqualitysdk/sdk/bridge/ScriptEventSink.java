package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The event sink handed to an object that scripts call.
 */
public interface ScriptEventSink {
    /**
     * name picks the script function; args become its argument list.
     */
    void onEvent(String name, List<Object> args);
}
