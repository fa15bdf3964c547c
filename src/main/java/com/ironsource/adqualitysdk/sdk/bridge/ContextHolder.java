/*
 * A process-wide singleton made on the first get() call; later calls return it and ignore their
 * context. The started flag, checked under the instance lock, lets start() set up the activity
 * tracking, the touch overlay and the battery-change receiver at most once. start() casts the held
 * application context to Application.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Holds the application context and starts, once, the monitoring that runs for as long as the app does. */
final class ContextHolder {
    private static ContextHolder instance;
    private final Context context;
    private boolean started;

    private ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized ContextHolder get(Context context) {
        if (instance == null) {
            instance = new ContextHolder(context);
        }
        return instance;
    }

    final synchronized void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        ActivityTracker.getInstance().start((Application) this.context);
        ActivityMonitor.getInstance().start();
        TouchOverlayManager.getInstance().register();
        ReceiverRegistry.register(ReceiverRegistry.forContext(this.context), new IntentForwardReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
