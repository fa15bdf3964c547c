/*
 * Reads listeners that Android keeps only in private framework fields and installs SDK wrappers
 * around them, passing in the app's current listener together with the SDK's handler. Every read
 * goes through read, which finds the field through the service locator's field finder. It throws
 * IllegalStateException when a field is missing or inaccessible, so a setter either wraps the real
 * current listener or changes nothing. original unwraps an existing wrapper first, so a repeated
 * install replaces the SDK layer instead of stacking it. getViews lists the windows' root views.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the listener a view or media player has now (read from the framework's fields, as Android has no getter)
 * in the SDK's wrapper, and lists the windows' root views.
 */
final class VideoViewHelper {

    private VideoViewHelper() {
    }

    @SuppressWarnings("unchecked")
    static List<View> getViews() {
        // From API 29 the public WindowInspector call exists; older releases need
        // WindowManagerGlobal's private mViews list.
        if (Build.VERSION.SDK_INT >= 29) {
            return WindowInspector.getGlobalWindowViews();
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // The copy keeps the caller from holding the framework's own live list.
            return new ArrayList<>((List<View>) read(global.getMethod("getInstance").invoke(null), global, "mViews"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static View.OnClickListener getClickListener(View view) {
        // A view whose mListenerInfo is null has no listener to read, so null is returned without
        // a second field read.
        Object info = read(view, View.class, "mListenerInfo");
        return info == null ? null : (View.OnClickListener) read(info, info.getClass(), "mOnClickListener");
    }

    static View.OnTouchListener getTouchListener(View view) {
        Object info = read(view, View.class, "mListenerInfo");
        return info == null ? null : (View.OnTouchListener) read(info, info.getClass(), "mOnTouchListener");
    }

    static MediaPlayer getMediaPlayer(VideoView videoView) {
        return (MediaPlayer) read(videoView, VideoView.class, "mMediaPlayer");
    }

    static void setListener(View view, ClickListenerWrapper.ClickHandler handler) {
        // setOnClickListener makes a view clickable, so the earlier state is saved and restored to
        // leave clickability unchanged.
        boolean clickable = view.isClickable();
        view.setOnClickListener(new ClickListenerWrapper(VideoViewHelper.<View.OnClickListener>original(getClickListener(view)), handler));
        view.setClickable(clickable);
    }

    static void setListener(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(VideoViewHelper.<View.OnTouchListener>original(getTouchListener(view)), callback));
    }

    // Wraps the view's touch listener unless it is already wrapped.
    static void attach(View view, TouchListenerWrapper.TouchCallback callback) {
        // An already wrapped view keeps its current wrapper and callback; setListener would
        // instead replace them with one for this callback.
        if (!(getTouchListener(view) instanceof TouchListenerWrapper)) {
            setListener(view, callback);
        }
    }

    static void setListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionListenerWrapper(VideoViewHelper.<MediaPlayer.OnCompletionListener>original(read(player, MediaPlayer.class, "mOnCompletionListener")), callback));
    }

    static void setSeekCompleteListener(MediaPlayer player, SeekListenerWrapper.SeekCallback callback) {
        player.setOnSeekCompleteListener(new SeekListenerWrapper(VideoViewHelper.<MediaPlayer.OnSeekCompleteListener>original(read(player, MediaPlayer.class, "mOnSeekCompleteListener")), callback));
    }

    static void setPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedHandler handler) {
        player.setOnPreparedListener(new PreparedListenerWrapper(VideoViewHelper.<MediaPlayer.OnPreparedListener>original(read(player, MediaPlayer.class, "mOnPreparedListener")), handler));
    }

    static void setInfoListener(MediaPlayer player, InfoListenerWrapper.InfoHandler handler) {
        player.setOnInfoListener(new InfoListenerWrapper(VideoViewHelper.<MediaPlayer.OnInfoListener>original(read(player, MediaPlayer.class, "mOnInfoListener")), handler));
    }

    // The app's own listener: a wrapper of the SDK is not wrapped again, the new one takes its place.
    @SuppressWarnings("unchecked")
    private static <T> T original(Object listener) {
        // Example: if the view holds wrapper W around app listener L, the new wrapper receives L,
        // not W, so L is called once.
        return (T) (listener instanceof ListenerWrapper ? ((ListenerWrapper<?>) listener).getListener() : listener);
    }

    // A field that cannot be read stops the call, so no listener of the app is replaced unread.
    private static Object read(Object target, Class<?> type, String name) {
        // The lookup runs on each call; a null result means this Android build has no such field.
        Field field = ServiceLocator.getInstance().getFieldFinder().findFieldByName(type, name);
        if (field == null) {
            throw new IllegalStateException(new NoSuchFieldException(name));
        }
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
