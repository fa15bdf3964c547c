/*
 * Defers a completion callback: handleCompletion returns at once after handing a SafeRunnable to
 * Threads.runInBackground. That runnable later calls the wrapped callback with the same wrapper
 * and MediaPlayer. setSeekListener installs this class when its flag is not true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostedCompletionCallback implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;

    PostedCompletionCallback(CompletionListenerWrapper.CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void handleCompletion(final CompletionListenerWrapper completionListenerWrapper, final MediaPlayer mediaPlayer) {
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handleCompletion(completionListenerWrapper, mediaPlayer);
            }
        });
    }
}
