// Stand-in for the HyprMX SDK's PlacementType, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    REWARDED, INTERSTITIAL, INVALID, NOT_INITIALIZED
}
