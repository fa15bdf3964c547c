/*
 * Keeps one availability flag. The flag is seeded from the active network when the gate is built,
 * then set again by tasks that each connectivity broadcast starts. Waiting callbacks sit in a list
 * guarded by the instance lock. start() copies that list under the lock and runs the copy outside
 * it, so a callback can unregister itself without changing the list being iterated. release()
 * drops both the receiver registration and the callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Network-availability gate: tells whether the device is online and runs the waiting callbacks when it comes back. */
final class ConnectivityGate {
    private Context context;
    private boolean available;
    private List<Callback> callbacks = new ArrayList<>();
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread, so handling the change is moved to a background
            // task.
            Threads.runInBackground(new ConnectivityChangeTask(ConnectivityGate.this, intent, context));
        }
    };

    ConnectivityGate(Context context) {
        this.context = context;
        this.available = isOnline(this, context);
        // The gate stays registered for connectivity broadcasts until release() is called.
        context.registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    static String getTag() {
        return ConnectivityGate.class.getSimpleName();
    }

    static boolean isOnline(ConnectivityGate gate, Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline.
        return info != null && info.isConnected();
    }

    static void setAvailable(ConnectivityGate gate, boolean available) {
        gate.available = available;
    }

    final boolean isAvailable() {
        return this.available;
    }

    final synchronized void whenAvailable(Callback callback) {
        this.callbacks.add(callback);
    }

    final synchronized void unregister(Callback callback) {
        this.callbacks.remove(callback);
    }

    // The gate opened: each waiting callback unregisters itself and retries.
    final void start() {
        List<Callback> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(this.callbacks);
        }
        for (Callback callback : waiting) {
            callback.run();
        }
    }

    // The gate closed: the callbacks keep waiting for the next start().
    final void stop() {
    }

    final synchronized void release() {
        this.context.unregisterReceiver(this.receiver);
        this.callbacks.clear();
    }
}
