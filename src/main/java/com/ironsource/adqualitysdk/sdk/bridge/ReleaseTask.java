package com.ironsource.adqualitysdk.sdk.bridge;

final class ReleaseTask extends SafeRunnable {

    private SessionHolder owner;

    ReleaseTask(SessionHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.outer.release();
    }
}
