// Stand-in for the HyprMX SDK's PlacementController, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.placement;

public class PlacementController {
}
