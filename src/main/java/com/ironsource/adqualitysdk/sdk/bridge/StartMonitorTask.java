/*
 * Installs lifecycle callbacks once, so later start calls find them set and do nothing;
 * registration is posted to the monitor's main handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartMonitorTask extends SafeRunnable {
    final ActivityMonitor monitor;

    StartMonitorTask(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void execute() {
        if (monitor.lifecycleCallbacks == null) {
            monitor.lifecycleCallbacks = new ActivityCallbacks(this);
            monitor.handler.post(new RegisterLifecycleTask(this));
        }
    }
}
