package com.ironsource.adqualitysdk.sdk.bridge;

public final class ServiceLocator {

    private static ServiceLocator instance;

    private final FieldFinder fieldFinder;

    private final ObjectWalker invoker;

    private ServiceLocator() {
        this.fieldFinder = new FieldFinder();
        this.invoker = new ObjectWalker();
    }

    public static synchronized ServiceLocator getInstance() {
        ServiceLocator serviceLocator;
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                instance = new ServiceLocator();
            }
            serviceLocator = instance;
        }
        return serviceLocator;
    }

    public final FieldFinder getCache() {
        return this.fieldFinder;
    }

    public final ObjectWalker getStore() {
        return this.invoker;
    }

    public static synchronized void reset() {
        synchronized (ServiceLocator.class) {
            instance = null;
        }
    }
}
