// Stand-in for the HyprMX SDK's HyprMXVastViewController, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.activity;

public class HyprMXVastViewController {
}
