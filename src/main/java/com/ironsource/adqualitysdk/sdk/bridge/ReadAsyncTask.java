/*
 * Background half of LocalStorage.getStringAsync: reads the key synchronously on the storage
 * handler's thread, then passes the value to the main thread through ReadCallbackTask, which uses
 * the callback held here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadAsyncTask extends SafeRunnable {

    private LocalStorage storage;
    private String key;
    final LocalStorage.ResultCallback callback;

    ReadAsyncTask(LocalStorage storage, String key, LocalStorage.ResultCallback callback) {
        this.storage = storage;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final String value = storage.getString(key);
        Threads.runOnMainThread(new ReadCallbackTask(this, value));
    }
}
