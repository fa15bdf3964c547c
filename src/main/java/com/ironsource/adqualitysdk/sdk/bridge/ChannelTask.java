/*
 * Hands a CallData to the ad entry registered under a key when the task runs, and does nothing if
 * that entry cannot be found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class ChannelTask extends SafeTask {
    private CallData channel;
    private String key;
    private AdRegistry registry;
    private boolean shouldBroadcast;

    ChannelTask(AdRegistry adRegistry, String key, CallData callData, boolean shouldBroadcast) {
        this.registry = adRegistry;
        this.key = key;
        this.channel = callData;
        this.shouldBroadcast = shouldBroadcast;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
        Map<String, AdEntry> map = this.registry.adsByName;
        if (map != null) {
            adEntry = map.get(this.key);
        } else {
            adEntry = null;
        }
        if (adEntry != null) {
            adEntry.deliver(this.channel);
        }
    }
}
