/*
 * Builds one payload for a batch of events on the builder's background thread. It asks the
 * EventPayloadBuilder for a base payload without device or SIM info and attaches the event array
 * under a decoded key. It then posts a BatchPayloadDeliveryTask to the main thread, so the
 * listener receives the result there. If attaching the array fails, the error is logged and the
 * payload is still delivered without it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BatchPayloadTask extends SafeTask {
    private static int stateCounter;
    private static int stateIndex = 1;
    private static char keyOne = '\u9ec7';
    private static char keyTwo = '\u6581';
    private static char keyThree = '\u14e4';
    private static char keyFour = '\u24f8';
    private EventPayloadBuilder builder;
    private boolean sampled;
    private JSONArray events;
    /**
     * Read by BatchPayloadDeliveryTask when it runs on the main thread, which is why it is
     * package-visible and final.
     */
    final EventPayloadBuilder.EventGeneratedListener listener;

    BatchPayloadTask(EventPayloadBuilder builder, boolean sampled, JSONArray events, EventPayloadBuilder.EventGeneratedListener listener) {
        this.builder = builder;
        this.sampled = sampled;
        this.events = events;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        int i = stateCounter + 37;
        stateIndex = i % 128;
        int i1 = i % 2;
        // Passes a null custom-info object and false for both the device-info and SIM-info flags;
        // the sampled flag goes through unchanged.
        JSONObject payload = builder.buildPayload(null, sampled, false, false);
        putEvents: {
            try {
                payload.put(decryptString("", View.combineMeasuredStates(0, 0) + 6).intern(),
                        events);
            } catch (JSONException e) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                LeveledLog.error(decryptString("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22).intern(),
                        decryptString("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24).intern(), e);
                // Leaving the labelled block skips only its remaining lines, so delivery below
                // still happens after a failed put.
                break putEvents;
            }
            int i2 = stateIndex + 81;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Hands over this task rather than the listener, so the delivery task reads the listener
        // field when it runs.
        Threads.runOnMainThread(new BatchPayloadDeliveryTask(this, payload));
    }

    // Decodes a string with a 16-round block cipher over pairs of chars.
    private static String decryptString(String s, int length) {
        char[] array = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // CipherState.index is a shared static used as the loop cursor, so the lock keeps
        // concurrent calls from corrupting each other's position.
        synchronized (CipherState.lock) {
            char[] bytes = new char[array.length];
            CipherState.index = 0;
            char[] block = new char[2];
            // Chars are consumed two at a time, so the input must have an even length.
            while (CipherState.index < array.length) {
                block[0] = array[CipherState.index];
                block[1] = array[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyThree ^ (block[0] >>> 5) + keyOne;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyFour ^ (block[1] >>> 5) + keyTwo;
                    sum -= 40503;
                }
                bytes[CipherState.index] = block[0];
                bytes[CipherState.index + 1] = block[1];
                CipherState.index += 2;
            }
            // Only the first length decoded chars form the result, so length must not exceed the
            // input length.
            result = new String(bytes, 0, length);
        }
        return result;
    }
}
