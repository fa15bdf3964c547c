/*
 * Handles script-bridge calls that read typed values from positional arguments through
 * ArgUtils.getArg and pass them to ReceiverRegistry, VideoViewHelper, SdkUtils or the fields of an
 * Android Pair. Register and unregister both look up the registry with ReceiverRegistry.forContext
 * for the given Context, so each call acts on that Context's registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class ContextJsHandlers extends ArgUtils {

    public static Object getRegistry(List<Object> args) {
        return ReceiverRegistry.forContext(getArg(args, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        ReceiverRegistry.register(ReceiverRegistry.forContext(context), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        ReceiverRegistry.unregister(ReceiverRegistry.forContext(context), receiver);
        return null;
    }

    /**
     * A null Pair at argument 0 makes the field access throw NullPointerException, and the same
     * holds for getPairSecond.
     */
    public static Object getPairFirst(List<Object> args) {
        return getArg(args, 0, Pair.class).first;
    }

    public static Object getPairSecond(List<Object> args) {
        return getArg(args, 0, Pair.class).second;
    }

    /**
     * Returns whatever VideoViewHelper finds as the media player for the VideoView at argument 0.
     */
    public static Object getVideoViewInfo(List<Object> args) {
        return VideoViewHelper.getMediaPlayer(getArg(args, 0, VideoView.class));
    }

    /**
     * Returns SdkUtils.elapsedRealtime() unchanged.
     */
    public static long getBootTime() {
        return SdkUtils.elapsedRealtime();
    }
}
