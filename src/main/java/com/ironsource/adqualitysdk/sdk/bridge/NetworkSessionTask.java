/*
 * Handles one network key in a chain that walks remainingNames. If the core reports the ad ready
 * within the owner's timeout, ads are loaded and NetworkLoadedTask continues the chain. Otherwise
 * an empty state is recorded for the key, and SkipNetworkTask moves on after the configured delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class NetworkSessionTask extends SafeTask {
    final AdMonitor owner ;
    private String key ;
    final Context context ;
    private String sdkVersion ;
    private List checks ;
    final List remainingNames ;
    final Runnable callback ;

    NetworkSessionTask(AdMonitor owner, String key, Context context, String sdkVersion, List checks, List remainingNames, Runnable callback) {
        super();
        this.owner = owner ;
        this.key = key ;
        this.context = context ;
        this.sdkVersion = sdkVersion ;
        this.checks = checks ;
        this.remainingNames = remainingNames ;
        this.callback = callback ;
    }

    @Override
    public final void execute() {
        if(SdkCore.getInstance().isAdReady(key, AdMonitor.getAdTimeout(owner))) {
            final NetworkLoadedTask onLoaded = new NetworkLoadedTask(this);
            AdMonitor.loadAds(owner, context, sdkVersion, key, checks, onLoaded);
            // Returning here keeps the skip path below from also scheduling a fetch for the same
            // remaining names.
            return;
        }

        // The same empty JSONObject is handed to putAdState and also stored under the key in the
        // getAdStates map, so any later write to it shows through both references.
        JSONObject adState = new JSONObject();
        AdMonitor.putAdState(owner, key, adState);
        AdMonitor.getAdStates(owner).put(key, adState);
        final SkipNetworkTask delayedFetch = new SkipNetworkTask(this);
        Threads.postToMainThreadDelayed(delayedFetch, SdkCore.getInstance().getDelay());
    }
}
