// Stand-in for the HyprMX SDK's HyprMXSkipController, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.graphics;

public class HyprMXSkipController {
    public interface Listener {
    }
}
