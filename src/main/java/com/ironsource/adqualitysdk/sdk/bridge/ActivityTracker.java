/*
 * A single process-wide tracker that registers itself once with the Application and passes each
 * lifecycle call on to its listeners, in the order they were added. On resume and pause it also
 * records which activity is in front, held weakly so a closed activity is not kept alive. Calls
 * arrive only after start has registered the tracker, and listeners may be added or removed at any
 * time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers one ActivityLifecycleCallbacks with the Application, keeps the resumed Activity and hands every
 * lifecycle call on to its listeners.
 */
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    /**
     * Copy-on-write, so a listener may register or unregister during a callback loop; the loop
     * goes on over the list as it was when it began.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so getActivity on another thread sees the newest reference; weak, so the front
     * activity can still be collected.
     */
    private volatile WeakReference<Activity> resumed = new WeakReference<>(null);
    private Application application;

    private ActivityTracker() {
    }

    static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    synchronized void start(Application application) {
        // Later calls, even with another Application, change nothing, so the callbacks are
        // registered only once.
        if (this.application == null) {
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    void register(ActivityLifecycleListener listener) {
        // A listener already in the list is not added a second time.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    void unregister(ActivityLifecycleListener listener) {
        this.listeners.remove(listener);
    }

    Activity getActivity() {
        return this.resumed.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.resumed = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityResumed(activity);
            // Each listener hears both calls before the next listener hears either.
            listener.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only if the paused activity is the recorded one, so a late pause of an older
        // activity after a newer one resumed keeps the newer one.
        if (this.resumed.get() == activity) {
            this.resumed = new WeakReference<>(null);
        }
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityPaused(activity);
            listener.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : this.listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
