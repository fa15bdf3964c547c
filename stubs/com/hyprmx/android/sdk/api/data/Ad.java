// Stand-in for the HyprMX SDK's Ad, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.api.data;

public class Ad {
    public String type;
}
