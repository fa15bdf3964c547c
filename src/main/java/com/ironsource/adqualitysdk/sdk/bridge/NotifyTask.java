package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyTask extends SafeRunnable {
    NotifyTask(LocalStorage.SessionListener listener) {
    }

    @Override
    public void execute() {

   }
}
