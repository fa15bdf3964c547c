/*
 * Runs one turn of the per-frame loop. While the monitor's flag is set, it posts each listener's
 * wrapper to the main handler and schedules itself again, through a Choreographer frame callback
 * from API 16 or a 50 ms delayed post on older systems. Once the flag is cleared, it drops the
 * cached callback and the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.HashMap;

final class FrameLoopTask extends SafeRunnable {

    private ActivityMonitor monitor;

    FrameLoopTask(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void execute() {
        if (monitor.frameScheduled) {
            // Iterates a copy so later changes to the map do not affect this pass.
            HashMap<Listener, SafeRunnable> tempListeners = new HashMap<>(monitor.listeners);
            for (Listener listener : tempListeners.keySet()) {
                monitor.handler.post(tempListeners.get(listener));
            }
            if (Build.VERSION.SDK_INT >= 16) {
                // The callback is created once and reused for every frame until the loop stops.
                if (monitor.frameCallback == null) {
                    monitor.frameCallback = new FrameCallbackImpl(this);
                }
                Choreographer.getInstance().postFrameCallback(monitor.frameCallback);
            } else {
                Threads.postToMainThreadDelayed(this, 50L);
            }
        } else {
            monitor.frameCallback = null;
        }
    }
}
