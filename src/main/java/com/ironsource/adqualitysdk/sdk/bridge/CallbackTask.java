/*
 * Attaches a callback to the ad entry registered under a key when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class CallbackTask extends SafeTask {
    private String key;
    private AdEntry.Callback observer;
    private AdRegistry registry;

    CallbackTask(AdRegistry adRegistry, String key, AdEntry.Callback callback) {
        this.registry = adRegistry;
        this.key = key;
        this.observer = callback;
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
            adEntry.addCallback(this.observer);
        }
    }
}
