/*
 * Runs when the network returns. It marks the gate available first, so the callbacks that start()
 * runs see isAvailable() as true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityUpTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    ConnectivityUpTask(ConnectivityChangeTask changeTask)
    {
        super();
        outer = changeTask;
    }

    @Override
    public final void execute()
    {
        ConnectivityGate.setAvailable(outer.connectivityGate, true);
        outer.connectivityGate.start();
    }
}
