package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Told by ForegroundMonitor when the app comes back to the foreground or goes to the background.
 */
interface ActivityListener {
    /**
     * Gets the activity involved in the change.
     */
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
