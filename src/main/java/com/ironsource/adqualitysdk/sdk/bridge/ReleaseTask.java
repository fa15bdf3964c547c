/*
 * When executed, calls release on the monitor of its ForegroundListenerHolder, which must
 * therefore be non-null by then.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReleaseTask extends SafeRunnable {

    private ForegroundListenerHolder owner;

    ReleaseTask(ForegroundListenerHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.monitor.release();
    }
}
