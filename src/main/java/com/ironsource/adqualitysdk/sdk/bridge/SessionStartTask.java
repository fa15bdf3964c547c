/*
 * Captures everything needed to start one request. On execution, it builds CallData for the key
 * and bridge, then passes that data to AdMonitor.startRequest together with the version, URL,
 * check, bridge and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class SessionStartTask extends SafeTask {
    private AdMonitor owner ;
    private Context context ;
    private String key ;
    private BaseBridge bridge ;
    private String sdkVersion ;
    private String url ;
    private NetworkCheck check ;
    private SafeTask callback ;

    SessionStartTask(AdMonitor owner, Context context, String key, BaseBridge bridge, String sdkVersion, String url, NetworkCheck check, SafeTask callback) {
        super();
        this.owner = owner ;
        this.context = context ;
        this.key = key ;
        this.bridge = bridge ;
        this.sdkVersion = sdkVersion ;
        this.url = url ;
        this.check = check ;
        this.callback = callback ;
    }

    @Override
    public final void execute() {
        CallData callData = AdMonitor.buildCallData(this.owner, this.context, this.key, this.bridge);
        // startRequest receives a fixed true here for every request this task starts, so no caller
        // of this task can change that argument.
        AdMonitor.startRequest(this.owner, this.context, this.sdkVersion, this.url, this.check, callData, true, this.bridge, this.callback);
    }
}
