/*
 * Keeps a name-keyed map of ad entries that the task classes in this package read directly to
 * attach callbacks, listeners and channel data. The map is package-visible so those tasks can
 * reach it, and a clear task can set it to null, which is why lookups here check for null first.
 * isIdle reports whether any entry is busy, and adState reads one entry's state by name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdRegistry {
    /**
     * Registering a name that is already present replaces its entry, so any callbacks or listeners
     * attached to the old entry are no longer reachable through this map.
     */
    Map<String, AdEntry> adsByName = new HashMap<>();

    public AdRegistry() {
        new Handler(Looper.getMainLooper());
    }

    public interface Observers extends EventCallbacks {
    }

    final void registerAd(String name) {
        this.adsByName.put(name, new AdEntry(name));
    }

    public final synchronized boolean isIdle() {
        // Iterates over a copy of the values so the loop does not walk the live map; it stops at
        // the first busy entry, and an empty registry counts as idle.
        for (AdEntry entry : new ArrayList<>(this.adsByName.values())) {
            if (entry.isBusy()) {
                return false;
            }
        }
        return true;
    }

    final String adState(String name) {
        String state;
        AdEntry adEntry;
        Map<String, AdEntry> map = this.adsByName;
        // The map is null once it has been cleared, and that case is treated the same as an
        // unknown name.
        if (map != null) {
            adEntry = map.get(name);
        } else {
            adEntry = null;
        }
        // Returns null for both an unknown name and a cleared registry, so callers cannot tell the
        // two apart.
        if (adEntry != null) {
            state = adEntry.getState();
        } else {
            state = null;
        }
        return state;
    }
}
