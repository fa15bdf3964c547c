/*
 * Wraps a View touch listener so that a TouchCallback sees each touch event before the wrapped
 * listener decides whether the event is consumed. The callback's boolean is ignored: the return
 * value comes only from the wrapped listener, and with no listener the event counts as not
 * consumed. A Throwable from the callback is reported through ErrorReporter with two decoded
 * strings. decryptString runs a 16-round Feistel-style decode over pairs of ints, using a copy of
 * keys and working state kept in FeistelDecoderState while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    // Scrambling counters updated on every call
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * decryptString clones this array on each call, so whatever swapKeyOrder does to the copy
     * leaves this array as it is; indexes 16 and 17 are read, so at least 18 entries are needed.
     */
    private static int[] keys = {};
    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener listener,
                                TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // The boolean result is discarded; it never decides whether the event is consumed.
            callback.handleTouch(this, v, event);
            int step = flowState + 93;
            flowSeed = step % 128;
        } catch (Throwable throwable) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decryptString(new int[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 23).intern(),
                    decryptString(new int[]{}, MotionEvent.axisFromString("") + 29).intern(), throwable, false);
        }

        // The listener runs after the callback, whether or not the callback threw.
        if (getListener() != null) {
            boolean handled = getListener().onTouch(v, event);
            int step = flowState + 73;
            flowSeed = step % 128;
            return handled;
        }
        // Returning false marks the event as not consumed, so the view handles it in its usual
        // way.
        return false;
    }

    // Decodes an embedded string with a 16-round Feistel cipher over pairs of ints
    private static String decryptString(int[] encoded, int length) {
        String result;
        synchronized (FeistelDecoderState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the output holds encoded.length * 2 chars; encoded
            // must have an even length because each step reads index + 1.
            char[] decoded = new char[encoded.length << 1];
            int[] roundKeys = keys.clone();
            FeistelDecoderState.index = 0;
            while (FeistelDecoderState.index < encoded.length) {
                // Each int is split into its high and low 16 bits; for example, 0x00410042 gives
                // 0x0041 and 0x0042.
                block[0] = (char) (encoded[FeistelDecoderState.index] >> 16);
                block[1] = (char) encoded[FeistelDecoderState.index];
                block[2] = (char) (encoded[FeistelDecoderState.index + 1] >> 16);
                block[3] = (char) encoded[FeistelDecoderState.index + 1];
                // Since char is unsigned, rebuilding from the halves gives left exactly equal to
                // encoded[index], and likewise right.
                FeistelDecoderState.left = (block[0] << 16) + block[1];
                FeistelDecoderState.right = (block[2] << 16) + block[3];
                FeistelDecoderState.swapKeyOrder(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with that round's key, runs the result through
                    // roundFunction, XORs it into right, and then swaps the halves.
                    FeistelDecoderState.right = FeistelDecoderState.roundFunction(FeistelDecoderState.left ^= roundKeys[round])
                            ^ FeistelDecoderState.right;
                    int swap = FeistelDecoderState.left;
                    FeistelDecoderState.left = FeistelDecoderState.right;
                    FeistelDecoderState.right = swap;
                }
                // Undoes the last round's swap before keys 16 and 17 are applied to the halves.
                int swap = FeistelDecoderState.left;
                FeistelDecoderState.left = FeistelDecoderState.right;
                FeistelDecoderState.right = swap;
                FeistelDecoderState.right = swap ^ roundKeys[16];
                FeistelDecoderState.left ^= roundKeys[17];
                block[0] = (char) (FeistelDecoderState.left >>> 16);
                block[1] = (char) FeistelDecoderState.left;
                block[2] = (char) (FeistelDecoderState.right >>> 16);
                block[3] = (char) FeistelDecoderState.right;
                // Matches the call made before the rounds, so every block calls swapKeyOrder twice
                // on the shared copy.
                FeistelDecoderState.swapKeyOrder(roundKeys);
                // index moves two ints at a time, so the output position is index * 2 and each
                // pair of ints fills four chars.
                decoded[FeistelDecoderState.index << 1] = block[0];
                decoded[(FeistelDecoderState.index << 1) + 1] = block[1];
                decoded[(FeistelDecoderState.index << 1) + 2] = block[2];
                decoded[(FeistelDecoderState.index << 1) + 3] = block[3];
                FeistelDecoderState.index += 2;
            }
            // Keeps only the first length chars; length must not exceed encoded.length * 2.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    public static interface TouchCallback {

        /**
         * Implementations get the wrapper, the view and the event; the boolean they return is
         * ignored by onTouch.
         */
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View v, MotionEvent event);
    }
}
