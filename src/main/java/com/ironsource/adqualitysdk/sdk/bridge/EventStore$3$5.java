package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStore$3$5 extends SafeRunnable
{
    private EventStore$3 outer;

    EventStore$3$5(EventStore$3 a0)
    {
        super();
        outer = a0;
    }

    @Override
    public final void execute()
    {
        outer.eventStore.stop();
        EventStore.setFlag(outer.eventStore, false);
    }
}
