package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers broadcast receivers on a context's application context, so a receiver is always unregistered
 * from the same context it was registered with.
 */
final class ReceiverRegistry {

    private ReceiverRegistry() {
    }

    /**
     * The handle is the application context; unregister must get the same handle that register
     * got.
     */
    static Object forContext(Context context) {
        return context.getApplicationContext();
    }

    static void register(Object registry, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= 33) {
            ((Context) registry).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ((Context) registry).registerReceiver(receiver, filter);
        }
    }

    static void unregister(Object registry, BroadcastReceiver receiver) {
        ((Context) registry).unregisterReceiver(receiver);
    }
}
