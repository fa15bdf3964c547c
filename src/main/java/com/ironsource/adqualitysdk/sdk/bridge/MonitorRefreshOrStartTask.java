package com.ironsource.adqualitysdk.sdk.bridge;

final class MonitorRefreshOrStartTask extends SafeTask {
    private MonitorStartTask parent ;

    MonitorRefreshOrStartTask(MonitorStartTask parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        if(!EventData.isEnabled(parent.owner)) {
            EventData.refresh(parent.owner);
            return;
        }

        EventData.startSession(parent.owner);
    }
}
