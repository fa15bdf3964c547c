/*
 * Calls onFinished on a SessionListener; LocalStorage runs it on the main thread after an
 * asynchronous write.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyTask extends SafeRunnable {
    private LocalStorage.SessionListener listener;

    NotifyTask(LocalStorage.SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        listener.onFinished();
   }
}
