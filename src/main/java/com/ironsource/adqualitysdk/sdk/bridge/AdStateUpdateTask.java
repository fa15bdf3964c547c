/*
 * Sets the state of one ad entry, found by key in the registry's name map, when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class AdStateUpdateTask extends SafeTask {
    private AdRegistry registry;
    private String key;
    private Enum<?> status;

    AdStateUpdateTask(AdRegistry adRegistry, String key, Enum<?> status) {
        this.registry = adRegistry;
        this.key = key;
        this.status = status;
    }

    @Override
    public final void execute() {
        AdEntry adEntry;
        // The map is read when the task runs, not when it is built, so a missing map or an unknown
        // key does nothing.
        Map<String, AdEntry> map = this.registry.adsByName;
        if (map != null) {
            adEntry = map.get(this.key);
        } else {
            adEntry = null;
        }
        if (adEntry != null) {
            adEntry.setState(this.status);
        }
    }
}
