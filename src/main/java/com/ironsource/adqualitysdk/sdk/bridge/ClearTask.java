/*
 * Empties the registry's ad map and then sets it to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearTask extends SafeTask {
    private AdRegistry registry;

    ClearTask(AdRegistry adRegistry) {
        this.registry = adRegistry;
    }

    @Override
    public final void execute() {
        this.registry.adsByName.clear();
        // Setting the map to null is what the other tasks and adState test for; once this has run,
        // their lookups report no entry.
        this.registry.adsByName = null;
    }
}
