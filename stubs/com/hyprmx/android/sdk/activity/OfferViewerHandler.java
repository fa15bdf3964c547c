// Stand-in for the HyprMX SDK's OfferViewerHandler, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.activity;

public class OfferViewerHandler {
    public interface OfferViewerHandlerListener {
    }
}
