// Stand-in for the HyprMX SDK's OfferCacheEntity, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
    public String clickThroughUrl;
}
