/*
 * Main-thread half of an asynchronous read: hands the read value to the callback kept by its
 * ReadAsyncTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadCallbackTask extends SafeRunnable {
    private ReadAsyncTask parent;
    private String value;

    ReadCallbackTask(ReadAsyncTask parent, String value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void execute() {
        parent.callback.onResult(value);
    }
}
