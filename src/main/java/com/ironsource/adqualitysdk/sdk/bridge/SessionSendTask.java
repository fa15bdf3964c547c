/*
 * Wraps CallData.send() in a SafeTask so that a send can be posted or scheduled like the other
 * tasks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionSendTask extends SafeTask {
    private CallData session ;

    SessionSendTask(CallData session) {
        super();
        this.session = session ;
    }

    @Override
    public final void execute() {
        session.send();
    }
}
