package com.ironsource.adqualitysdk.sdk.bridge;

final class InitCallbackTask extends SafeTask {
    private InitSuccessTask parent ;

    InitCallbackTask(InitSuccessTask outer$7) {
        super();
        this.parent = outer$7 ;
    }

    @Override
    public final void execute() {
        parent.callback.run();
    }
}
