/*
 * Adds resume and pause hooks that receive the affected activity to the platform's activity
 * lifecycle callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onResumed(Activity activity);

    void onPaused(Activity activity);
}
