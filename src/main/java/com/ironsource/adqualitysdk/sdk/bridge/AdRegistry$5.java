package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;

final class AdRegistry$5 extends SafeTask {
    private AdRegistry registry;
    private String key;
    private AdStatus.Result result;

    AdRegistry$5(AdRegistry adRegistry, String key, AdStatus.Result result) {
        this.registry = adRegistry;
        this.key = key;
        this.result = result;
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
            adEntry.setState(this.result);
        }
    }
}
