package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Base of the ad-network bridges: a network SDK's version, classes and named calls, as scripts reach them. */
public abstract class BaseBridge implements Invocable {
    private final String name;
    /**
     * Filled on the first invoke from getHandlers and reused after that.
     */
    private Map<String, BridgeCall> handlers;

    BaseBridge(String name) {
        this.name = name;
    }

    /** One named call of the bridge. */
    interface BridgeCall {
        Object invoke(List<Object> args, ScriptEventSink eventSink);
    }

    /**
     * Defaults for a bridge that overrides nothing: no version, disabled, no classes, no calls.
     */
    public String getVersion() {
        return null;
    }

    public String getFullVersion() {
        return getVersion();
    }

    public boolean isEnabled() {
        return false;
    }

    Class resolveClass(String className) {
        return null;
    }

    Map<String, BridgeCall> getHandlers() {
        return new HashMap<>();
    }

    // Tells the script that a wrapped SDK object was called, with the wrapper first.
    final void reportCall(Object wrapper, ScriptEventSink eventSink, String event, Object... args) {
        List<Object> list = new ArrayList<>();
        list.add(wrapper);
        list.addAll(Arrays.asList(args));
        eventSink.onEvent(event, list);
    }

    @Override
    public final Object invoke(String method, List<Object> args, ScriptEventSink eventSink) {
        if (handlers == null) {
            handlers = getHandlers();
        }
        BridgeCall handler = handlers.get(method);
        // An unknown call name returns null instead of throwing.
        return handler != null ? handler.invoke(args, eventSink) : null;
    }
}
