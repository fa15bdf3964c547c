// Stand-in for the HyprMX SDK's HyprMXController, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

public class HyprMXController {
    private PlacementController placementController;

    public PlacementController getPlacementController() {
        return placementController;
    }
}
