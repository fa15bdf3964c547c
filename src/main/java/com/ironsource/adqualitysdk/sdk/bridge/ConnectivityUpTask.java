package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityUpTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    ConnectivityUpTask(ConnectivityChangeTask a0)
    {
        super();
        outer = a0;
    }

    @Override
    public final void execute()
    {
        ConnectivityGate.setFlag(outer.eventStore, true);
        outer.eventStore.start();
    }
}
