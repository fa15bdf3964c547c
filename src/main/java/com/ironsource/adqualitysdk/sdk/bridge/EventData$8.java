package com.ironsource.adqualitysdk.sdk.bridge;

final class EventData$8 extends SafeTask {
    private CallData session ;

    EventData$8(CallData session) {
        super();
        this.session = session ;
    }

    @Override
    public final void execute() {
        session.send();
    }
}
