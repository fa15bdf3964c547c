// Stand-in for the HyprMX SDK's BuildConfig, written from this project's calls; not the real SDK.
package com.hyprmx.android;

public class BuildConfig {
}
