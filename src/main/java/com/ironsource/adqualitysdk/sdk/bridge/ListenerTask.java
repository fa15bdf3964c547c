/*
 * Adds a listener to the ad entry registered under a name when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class ListenerTask extends SafeTask {
    private AdEntry.Listener listener;
    private String name;
    private AdRegistry registry;

    ListenerTask(AdRegistry adRegistry, String name, AdEntry.Listener listener) {
        this.registry = adRegistry;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
        Map<String, AdEntry> map = this.registry.adsByName;
        if (map != null) {
            adEntry = map.get(this.name);
        } else {
            adEntry = null;
        }
        if (adEntry != null) {
            adEntry.addListener(this.listener);
        }
    }
}
