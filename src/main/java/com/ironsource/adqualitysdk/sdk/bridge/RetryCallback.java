/*
 * Runs once the connectivity gate reports availability: it first unregisters itself so it cannot
 * fire again, then dispatches the original request and callback through the loader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryCallback implements Callback {
    private AdFetchRequest request;
    private LoadCallback callback;
    private LoadTask outer;

    RetryCallback(LoadTask outer, AdFetchRequest request, LoadCallback callback) {
        this.outer = outer;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        outer.adLoader.listener.getConnectivityGate().unregister(this);
        outer.adLoader.dispatch(request, callback);
    }
}
