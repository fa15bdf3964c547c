/*
 * Removes a listener's wrapper from the monitor's map, so later loop passes stop posting it;
 * removal by itself does not clear the frame flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends SafeRunnable {
    private ActivityMonitor monitor;
    private Listener listener;

    RemoveListenerTask(ActivityMonitor monitor, Listener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void execute() {
        monitor.listeners.remove(listener);
    }
}
