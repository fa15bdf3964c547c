/*
 * Stores the loaded script on its CallData, then hands this callback, with its owner and key, to a
 * ScriptStartTask run in the background.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ScriptLoadedCallback implements LoadCallback {
    final AdMonitor owner;
    final String key;
    final CallData session;

    ScriptLoadedCallback(AdMonitor owner, String key, CallData session) {
        this.owner = owner;
        this.key = key;
        this.session = session;
    }

    @Override
    public final void onLoaded(String script) {
        session.setScript(script);
        Threads.runInBackground(new ScriptStartTask(this));
    }
}
