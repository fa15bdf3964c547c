/*
 * Callback pair for a view becoming shown or hidden.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewVisibilityListener {

    void onViewShown(View view);

    void onViewHidden(View view);
}
