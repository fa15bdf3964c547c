/*
 * Runs when the network is lost. It marks the gate unavailable before calling stop(), so
 * isAvailable() already reads false during stop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityDownTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    ConnectivityDownTask(ConnectivityChangeTask changeTask)
    {
        super();
        outer = changeTask;
    }

    @Override
    public final void execute()
    {
        ConnectivityGate.setAvailable(outer.connectivityGate, false);
        outer.connectivityGate.stop();
    }
}
