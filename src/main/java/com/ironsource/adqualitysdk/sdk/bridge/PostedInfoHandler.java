/*
 * Defers an info handler: each event posts a SafeRunnable through Threads.runInBackground that
 * calls the wrapped handler with the same wrapper, player, what and extra.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostedInfoHandler implements InfoListenerWrapper.InfoHandler {
    final InfoListenerWrapper.InfoHandler callback;

    PostedInfoHandler(InfoListenerWrapper.InfoHandler infoHandler) {
        this.callback = infoHandler;
    }

    @Override
    public final boolean handle(final InfoListenerWrapper infoListenerWrapper, final MediaPlayer mediaPlayer, final int what, final int extra) {
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handle(infoListenerWrapper, mediaPlayer, what, extra);
            }
        });
        // Returns false before the wrapped handler has run, so that handler's boolean result never
        // reaches the caller.
        return false;
    }
}
