/*
 * Hands an activity to DeviceInfoCollector so display details are read from it; any exception
 * leaves through execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class AttachActivityTask extends SafeRunnable {

    private Activity activity;

    AttachActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() throws Exception {
        DeviceInfoCollector.collectDisplayFromActivity(activity);
    }
}
