// Stand-in for the HyprMX SDK's HyprMXLearnMoreController, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.graphics;

public class HyprMXLearnMoreController {
}
