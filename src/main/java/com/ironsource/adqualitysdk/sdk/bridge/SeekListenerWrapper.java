/*
 * Wraps a MediaPlayer seek-complete listener so that a SeekCallback runs before the wrapped
 * listener on each seek completion. A Throwable from the callback is reported through
 * ErrorReporter with two decoded strings, and forwarding continues afterwards. decryptString
 * decodes chars two at a time over 16 rounds keyed by the four static key chars. It keeps its
 * index in PairDecoderState while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewConfiguration;

public final class SeekListenerWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener>
        implements MediaPlayer.OnSeekCompleteListener {
    // Scrambling counters updated on every call
    private static int flowState;
    private static int flowSeed = 1;
    private static char key2 = '\u9e00';
    private static char key3 = '\ube4a';
    private static char key1 = '\u4105';
    private static char key0 = '\u432d';
    private SeekCallback callback;

    /**
     * A null listener is allowed; onSeekComplete then only runs the callback.
     */
    public SeekListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Called to indicate the completion of a seek operation.
     *
     * @param mp the {@link android.media.MediaPlayer} that issued the seek operation
     */
    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        // Catching Throwable keeps a callback failure from blocking delivery to the wrapped
        // listener.
        try {
            callback.handleSeekComplete(this, mp);
        } catch (Throwable throwable) {
            ErrorReporter.report(decryptString("",
                    31 - View.resolveSize(0, 0)).intern(),
                    decryptString("",
                    35 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), throwable, false);
        }

        // Forwarding happens after the callback, whether or not it threw.
        if (getListener() != null) {
            int step = flowSeed + 61;
            flowState = step % 128;
            getListener().onSeekComplete(mp);
            int next = flowSeed + 5;
            flowState = next % 128;
        }
    }

    // Decodes an embedded string two chars at a time with a 16-round TEA-style cipher
    private static String decryptString(String source, int length) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        synchronized (PairDecoderState.lock) {
            // The source length must be even, since each step reads index + 1; a null source
            // throws here.
            char[] decoded = new char[chars.length];
            PairDecoderState.index = 0;
            char[] pair = new char[2];
            while (PairDecoderState.index < chars.length) {
                pair[0] = chars[PairDecoderState.index];
                pair[1] = chars[PairDecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 each round, while pair values wrap modulo
                // 65536 when stored back as chars.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // pair[1] is updated from pair[0] first, then pair[0] from the new pair[1], so
                    // the order of these two lines matters.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[PairDecoderState.index] = pair[0];
                decoded[PairDecoderState.index + 1] = pair[1];
                PairDecoderState.index += 2;
            }
            // Keeps only the first length chars, which drops anything past length; length must not
            // be greater than the source length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    public static interface SeekCallback {

        void handleSeekComplete(SeekListenerWrapper seekListenerWrapper, MediaPlayer mp);
    }
}
