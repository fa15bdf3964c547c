package com.ironsource.adqualitysdk.sdk.bridge;

final class ScriptLoadedCallback implements LoadCallback {
    final EventData owner;
    final String key;
    final CallData session;

    ScriptLoadedCallback(EventData owner, String key, CallData session) {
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
