// Stand-in for the HyprMX SDK's HyprMX, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.core;

public class HyprMX {
}
