/*
 * A process-wide singleton runs registered listeners once per display frame while the loop is
 * active. start, addListener and removeListener only post tasks through Threads.postToMainThread,
 * so the listener map, frame flag and frame callback are changed from those tasks rather than by
 * callers. start installs lifecycle callbacks that pause and resume the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class ActivityMonitor {

    private static ActivityMonitor instance;

    ActivityCallbackAdapter lifecycleCallbacks;

    /**
     * True while a frame loop is running or queued; FrameLoopTask stops rescheduling once this is
     * cleared.
     */
    boolean frameScheduled;
    Choreographer.FrameCallback frameCallback;


    HashMap<Listener, SafeRunnable> listeners = new HashMap<>();
    Handler handler = new Handler(Looper.getMainLooper());


    private ActivityMonitor() {}

    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    public synchronized void start() {
        Threads.postToMainThread(new StartMonitorTask(this));
    }

    public void addListener(Listener listener) {
        Threads.postToMainThread(new AddListenerTask(this, listener));
    }

    public void removeListener(Listener listener) {
        Threads.postToMainThread(new RemoveListenerTask(this, listener));
    }
}
