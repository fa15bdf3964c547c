package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/**
 * Finds the WebViews under a root object.
 */
interface ViewFinder {
    /**
     * Returns the WebViews reached from the given root object.
     */
    List<WebView> findWebViews(Object root);
}
