/*
 * A SafeRunnable that stops the connectivity gate of the ConnectivityChangeTask it was built with,
 * then marks that gate as not available.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NoConnectivityTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    NoConnectivityTask(ConnectivityChangeTask changeTask)
    {
        super();
        outer = changeTask;
    }

    @Override
    public final void execute()
    {
        outer.connectivityGate.stop();
        ConnectivityGate.setAvailable(outer.connectivityGate, false);
    }
}
