// Stand-in for the HyprMX SDK's HyprMXProperties, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {
}
