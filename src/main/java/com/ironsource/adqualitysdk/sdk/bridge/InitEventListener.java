/*
 * Receives string events from the event agent and posts each one, paired with this listener, to
 * the main thread as an InitEventRunnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class InitEventListener implements StringListener {

    final InitTask owner;

    InitEventListener(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String event) {
        Threads.postToMainThread(new InitEventRunnable(this, event));
    }
}
