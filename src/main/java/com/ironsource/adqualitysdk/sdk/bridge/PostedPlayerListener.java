package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostedPlayerListener implements PreparedListenerWrapper.PreparedHandler {
    final PreparedListenerWrapper.PreparedHandler callback;

    PostedPlayerListener(PreparedListenerWrapper.PreparedHandler preparedHandler) {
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
