/*
 * Defers a prepared handler: each prepared event posts a SafeRunnable through
 * Threads.runInBackground, which calls the wrapped handler with the same wrapper and MediaPlayer.
 * setPlayerListener installs this class when its flag argument is not true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostedPreparedHandler implements PreparedListenerWrapper.PreparedHandler {
    final PreparedListenerWrapper.PreparedHandler callback;

    PostedPreparedHandler(PreparedListenerWrapper.PreparedHandler preparedHandler) {
        this.callback = preparedHandler;
    }

    @Override
    public final void handle(final PreparedListenerWrapper preparedListenerWrapper, final MediaPlayer mediaPlayer) {
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handle(preparedListenerWrapper, mediaPlayer);
            }
        });
    }
}
