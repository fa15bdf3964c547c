/*
 * Turns activity lifecycle callbacks into app-wide foreground and background events for a
 * listener. A pause posts a task that, after 500 ms, sets the background flag and calls
 * onBackground. Any create, start, resume or destroy in that window cancels the task, so moving
 * between activities gives no event. A resume that finds the flag set clears it and calls
 * onForeground. The constructor registers the callbacks with ActivityTracker, and release cancels
 * pending work and unregisters them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ForegroundMonitor {
    ActivityListener listener;
    /**
     * Starts false, so the first resume after construction never reports a foreground event.
     */
    boolean inBackground = false;
    /**
     * Bound to the main looper, so the delayed background task runs on the main thread;
     * removeCallbacksAndMessages(null) clears everything this handler holds.
     */
    private Handler mainHandler;
    private ActivityLifecycleListener lifecycleCallbacks;

    public ForegroundMonitor(ActivityListener activityListener) {
        this.listener = activityListener;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbackAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ForegroundMonitor.this.mainHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ForegroundMonitor.this.mainHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(final Activity activity) {
                if (ForegroundMonitor.this.inBackground) {
                    ForegroundMonitor.this.inBackground = false;
                    if (ForegroundMonitor.this.listener != null) {
                        ForegroundMonitor.this.listener.onForeground(activity);
                    }
                }
                ForegroundMonitor.this.mainHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                // Example: a pause at 0 ms followed by another activity resuming at 200 ms cancels
                // this task; with no resume by 500 ms it fires with the paused activity.
                ForegroundMonitor.this.mainHandler.postDelayed(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        ForegroundMonitor.this.inBackground = true;
                        if (ForegroundMonitor.this.listener != null) {
                            ForegroundMonitor.this.listener.onBackground(activity);
                        }
                    }
                }, 500);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ForegroundMonitor.this.mainHandler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().register(this.lifecycleCallbacks);
    }

    public final void release() {
        // Cancelling first keeps a pending background task from firing after release; the null
        // check makes a second call only clear the handler.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityTracker.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }
}
