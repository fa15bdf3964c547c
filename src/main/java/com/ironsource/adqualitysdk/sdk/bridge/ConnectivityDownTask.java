package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityDownTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    ConnectivityDownTask(ConnectivityChangeTask a0)
    {
        super();
        outer = a0;
    }

    @Override
    public final void execute()
    {
        ConnectivityGate.setFlag(outer.eventStore, false);
        outer.eventStore.stop();
    }
}
