/*
 * Registers a listener with the monitor by wrapping its onEvent in a SafeRunnable that the frame
 * loop posts, and starts the loop if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

final class AddListenerTask extends SafeRunnable {

    final Listener listener;

    private ActivityMonitor monitor;

    AddListenerTask(ActivityMonitor monitor, Listener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Putting the same listener again replaces its wrapper, so each listener runs at most once
        // per frame.
        monitor.listeners.put(listener, new SafeRunnable() {
            @Override
            public void execute() {
                listener.onEvent();
            }
        });
        if (!monitor.frameScheduled && !new HashMap<>(monitor.listeners).isEmpty()) {
            monitor.frameScheduled = true;
            Threads.postToMainThread(new FrameLoopTask(monitor));
        }
    }
}
