package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$5 implements LoadCallback {
    final EventData owner;
    final String key;
    final CallData session;

    EventData$5(EventData owner, String key, CallData session) {
        this.owner = owner;
        this.key = key;
        this.session = session;
    }

    @Override
    public final void onLoaded(String script) {
        session.setScript(script);
        Threads.runInBackground(new EventData$5$5(this));
    }
}
