package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Decides whether a view is one to look at.
 */
interface ViewFilter {
    /**
     * True when the view should be looked at; false skips it.
     */
    boolean allowView(View view);
}
