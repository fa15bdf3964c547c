/*
 * Gives every ActivityLifecycleListener method an empty body, including the two extra hooks
 * onResumed and onPaused. A subclass overrides only the calls it needs, while ActivityTracker can
 * still call all of them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ActivityLifecycleListener whose methods do nothing; subclasses override the ones they need.
 */
abstract class ActivityCallbackAdapter implements ActivityLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * ActivityTracker calls this right after onActivityResumed, for the same listener and
     * activity.
     */
    @Override
    public void onResumed(Activity activity) {
    }

    @Override
    public void onPaused(Activity activity) {
    }
}
