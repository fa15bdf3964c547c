/*
 * Lazily creates and hands out one shared pair of FieldFinder and ObjectWalker, guarded by the
 * class lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ServiceLocator {

    private static ServiceLocator instance;

    private final FieldFinder fieldFinder;

    private final ObjectWalker walker;

    private ServiceLocator() {
        this.fieldFinder = new FieldFinder();
        this.walker = new ObjectWalker();
    }

    /**
     * Built on the first call and reused afterwards; the class lock keeps concurrent first calls
     * from creating two instances.
     */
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

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final ObjectWalker getWalker() {
        return this.walker;
    }

    /**
     * The next getInstance after this builds fresh helpers, while callers still holding the old
     * instance keep using it.
     */
    public static synchronized void reset() {
        synchronized (ServiceLocator.class) {
            instance = null;
        }
    }
}
