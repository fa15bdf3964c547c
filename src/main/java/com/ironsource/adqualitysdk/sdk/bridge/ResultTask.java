/*
 * Calls the callback's onLoaded with the fetched body when run; the key argument is accepted but
 * never stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends SafeRunnable {
    private String result;
    private LoadCallback callback;


    ResultTask(LoadCallback callback, String key, String bodyResultJson) {
        this.callback = callback;
        this.result = bodyResultJson;
    }

    @Override
    public final void execute() {
        this.callback.onLoaded(this.result);
    }
}
