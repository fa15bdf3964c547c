package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/** One network's monitoring session: its bridge and the script loaded for it, run by the script engine (ScriptContext). */
final class CallData {
    private String name;
    private Context context;
    private BaseBridge bridge;
    private String script;
    private ScriptContext runtime;

    CallData(String name, Context context, BaseBridge bridge) {
        this.name = name;
        this.context = context;
        this.bridge = bridge;
    }

    /**
     * Returns the network name, the same value as getName.
     */
    final String getId() {
        return this.name;
    }

    final String getName() {
        return this.name;
    }

    final void setScript(String script) {
        this.script = script;
    }

    // The script has arrived: its functions become the session's runtime; a script that can't be read fails the network.
    final void finish() {
        // The stored script must be JSON text whose object holds the session's functions.
        JSONObject functions;
        try {
            functions = new JSONObject(this.script);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        this.runtime = new ScriptContext(this.context, new ClassScope(new RemoteConfig(this.name, this.name, functions), null),
                new Session(this.name, null, null, null, this.script), null);
    }

    // Starts the session: the script's function named after the network gets the network's bridge.
    final void send() {
        // Calling send before finish, or after a failed finish, does nothing.
        if (this.runtime != null) {
            // The bridge is the only argument passed with the event.
            this.runtime.getEventSink().onEvent(this.name, Collections.<Object>singletonList(this.bridge));
        }
    }
}
