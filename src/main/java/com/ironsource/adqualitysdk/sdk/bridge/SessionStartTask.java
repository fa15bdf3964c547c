package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class SessionStartTask extends SafeTask {
    private EventData owner ;
    private Context context ;
    private String key ;
    private BaseBridge config ;
    private String sessionId ;
    private String url ;
    private Settings2 listener ;
    private SafeTask callback ;

    SessionStartTask(EventData owner, Context context, String key, BaseBridge config, String sessionId, String url, Settings2 listener, SafeTask callback) {
        super();
        this.owner = owner ;
        this.context = context ;
        this.key = key ;
        this.config = config ;
        this.sessionId = sessionId ;
        this.url = url ;
        this.listener = listener ;
        this.callback = callback ;
    }

    @Override
    public final void execute() {
        CallData callData = EventData.buildCallData(this.owner, this.context, this.key, this.config);
        EventData.startRequest(this.owner, this.context, this.sessionId, this.url, this.listener, callData, true, this.config, this.callback);
    }
}
