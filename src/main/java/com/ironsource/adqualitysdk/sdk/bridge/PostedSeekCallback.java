/*
 * Defers a seek-complete callback: each event posts a SafeRunnable through Threads.runInBackground
 * that calls the wrapped callback with the same wrapper and MediaPlayer. setInfoListener installs
 * this class when its flag is not true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostedSeekCallback implements SeekListenerWrapper.SeekCallback {
    final SeekListenerWrapper.SeekCallback callback;

    PostedSeekCallback(SeekListenerWrapper.SeekCallback seekCallback) {
        this.callback = seekCallback;
    }

    @Override
    public final void handleSeekComplete(final SeekListenerWrapper seekListenerWrapper, final MediaPlayer mediaPlayer) {
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handleSeekComplete(seekListenerWrapper, mediaPlayer);
            }
        });
    }
}
