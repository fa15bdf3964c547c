/*
 * Sends each lifecycle event of a tracked object to every registered observer. Each observer gets
 * its own task posted to the main thread, so observers run there and not on the caller's thread.
 * The event data, the object and its extra arguments go to each observer unchanged. Subclasses can
 * override onPause and onStart; the other event methods are final.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Base of the SDK's trackers: posts each event of a tracked object, with its params, to the EventCallbacks observers.
 */
public abstract class BaseTracker {

    /**
     * Copy-on-write, so adding or removing an observer during a dispatch is allowed; the loop sees
     * the list as it was when the loop began.
     */
    private final List<EventCallbacks> observers = new CopyOnWriteArrayList<>();

    public final void addObserver(EventCallbacks observer) {
        observers.add(observer);
    }

    public final void removeObserver(EventCallbacks observer) {
        observers.remove(observer);
    }

    public abstract String getTagFor(Object k);

    public void onPause(JSONObject data, Object k, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverPauseTask(observer, data, k, t));
        }
    }

    public void onStart(JSONObject data, Object k, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverStartTask(observer, data, k, t));
        }
    }

    final void onResume(JSONObject data, Object k, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverResumeTask(observer, data, k, t));
        }
    }

    final void onCreateWithArg(JSONObject data, Object k, Object arg, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverCreateArgTask(observer, data, k, arg, t));
        }
    }

    final void onDestroyWithArg(JSONObject data, Object k, Object arg, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverDestroyArgTask(observer, data, k, arg, t));
        }
    }

    final void onStartWithArg(JSONObject data, Object k, Object arg, Object t) {
        for (EventCallbacks observer : observers) {
            Threads.postToMainThread(new ObserverStartArgTask(observer, data, k, arg, t));
        }
    }
}
