package com.ironsource.adqualitysdk.sdk.bridge;

final class NoConnectivityTask extends SafeRunnable
{
    private ConnectivityChangeTask outer;

    NoConnectivityTask(ConnectivityChangeTask a0)
    {
        super();
        outer = a0;
    }

    @Override
    public final void execute()
    {
        outer.eventStore.stop();
        ConnectivityGate.setFlag(outer.eventStore, false);
    }
}
