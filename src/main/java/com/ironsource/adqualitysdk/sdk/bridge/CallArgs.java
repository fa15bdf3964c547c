package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The event sink handed to an object that scripts call.
 */
public interface CallArgs {
    void onEvent(String name, List<Object> args);
}
