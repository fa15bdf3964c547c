package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class AdRegistry$2 extends SafeTask {
    private AdRegistry registry;
    private String key;
    private AdStatus.Failure failure;

    AdRegistry$2(AdRegistry adRegistry, String key, AdStatus.Failure failure) {
        this.registry = adRegistry;
        this.key = key;
        this.failure = failure;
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
            adEntry.setState(this.failure);
        }
    }
}
