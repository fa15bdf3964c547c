package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class EventData$7 extends SafeTask {
    private EventData owner ;
    final Runnable callback ;
    private Context context ;

    EventData$7(EventData owner, Runnable callback, Context context) {
        super();
        this.owner = owner ;
        this.callback = callback ;
        this.context = context ;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(new EventData$7$1(this));
        EventData.initSdk(owner, context);
    }
}
