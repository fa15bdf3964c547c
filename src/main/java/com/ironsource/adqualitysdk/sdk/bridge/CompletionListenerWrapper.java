/*
 * Wraps a MediaPlayer completion listener so that a CompletionCallback sees each completion before
 * the wrapped listener does. onCompletion first passes the wrapper and the player to the callback.
 * If the callback throws anything, onCompletion reports it through ErrorReporter with two decoded
 * strings instead of letting it escape, then forwards the event to the listener kept by
 * ListenerWrapper when one is set. flowState and flowSeed are static, so every instance shares
 * them and each call rewrites them. decryptString keeps its loop state in static fields of
 * ShiftDecoderState while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {
    // Scrambling counters updated on every call
    private static int flowState;
    /**
     * decryptString subtracts this from every shifted char, so a source char c with offset o
     * becomes c + o - 185, cut to 16 bits.
     */
    private static int charOffset = 185;
    private static int flowSeed = 1;
    /**
     * Runs before the wrapped listener on every completion; a null callback throws inside the try,
     * and that error is reported rather than propagated.
     */
    private CompletionCallback callback;

    /**
     * The listener is handed to ListenerWrapper and read back through getListener; it may be null,
     * in which case only the callback runs.
     */
    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp the {@link android.media.MediaPlayer} that reached the end of the file
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // With the initial flowSeed of 1, step is 118 and flowState becomes 118.
        int step = flowSeed + 117;
        flowState = step % 128;
        // Catching Throwable stops a failing callback from keeping the event away from the wrapped
        // listener below.
        try {
            callback.handleCompletion(this, mp);
        } catch (Throwable throwable) {
            // getMirror('0') returns '0' (48) because a digit has no mirror form, which gives a
            // decode length of 29.
            int length = AndroidCharacter.getMirror('0') - 19;
            // The sign of the thread time becomes the rotation argument (-1, 0 or 1), and only a
            // positive value makes decryptString rotate.
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decryptString(length,
                    "",
                    false, threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1,
                    TextUtils.lastIndexOf("", '0', 0) + 289).intern(),
                    decryptString(KeyEvent.normalizeMetaState(0) + 33,
                    "",
                    false, (ViewConfiguration.getEdgeSlop() >> 16) + 28, TextUtils.getOffsetAfter("", 0) + 282).intern(),
                    throwable, false);
        }

        // Forwarding happens whether or not the callback threw.
        if (getListener() != null) {
            int branch = flowSeed + 27;
            flowState = branch % 128;
            if (branch % 2 == 0) {
                getListener().onCompletion(mp);
            } else {
                getListener().onCompletion(mp);
                ((CompletionListenerWrapper) null).superHashCode();
            }
        }
        // The next call's flowSeed comes from flowState; for example, flowState 118 gives (118 +
        // 117) % 128 = 107.
        int next = flowState + 117;
        flowSeed = next % 128;
    }

    // Decodes an embedded string: shifts each char, then optionally rotates and reverses the result
    private static String decryptString(int length, String source, boolean reverse, int rotation, int offset) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // index and current are static fields of ShiftDecoderState, so the lock keeps concurrent
        // callers from overwriting each other's loop position.
        synchronized (ShiftDecoderState.lock) {
            // length must not be greater than the source length, or chars[index] throws; a null
            // source throws as soon as length is positive.
            char[] decoded = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                // Worked example: char 97 with offset 289 and charOffset 185 becomes 97 + 289 -
                // 185 = 201.
                decoded[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                decoded[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // Rotates left by rotation places: "abcde" with rotation 2 gives "cdeab"; rotation
            // must be at most length or arraycopy throws.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after the rotation, so the two steps act in that fixed order.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = decoded[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static interface CompletionCallback {

        /**
         * Receives the wrapper itself along with the player, so an implementation can tell which
         * wrapper fired.
         */
        void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mp);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
