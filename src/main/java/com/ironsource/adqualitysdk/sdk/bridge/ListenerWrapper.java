package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of the listener wrappers: holds the app's own listener, which the wrapper calls after the SDK's handler.
 */
public abstract class ListenerWrapper<T> {
    /**
     * Set once at construction and never replaced. The constructor does not check for null.
     */
    private final T listener;

    protected ListenerWrapper(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return this.listener;
    }
}
