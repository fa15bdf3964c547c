package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStore$3$3 extends SafeRunnable
{
    private EventStore$3 outer;

    EventStore$3$3(EventStore$3 a0)
    {
        super();
        outer = a0;
    }

    @Override
    public final void execute()
    {
        EventStore.setFlag(outer.eventStore, true);
        outer.eventStore.start();
    }
}
