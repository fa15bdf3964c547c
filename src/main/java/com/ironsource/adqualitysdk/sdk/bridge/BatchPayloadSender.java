/*
 * Sends one generated batch payload and turns the HTTP result into caller callbacks.
 * onEventGenerated adjusts the payload's times, then hands it to the agent's reporter along with a
 * nested ReportListener; the target comes from withPrefix applied to the session id. A 2xx status
 * logs the events, passes each stored envelope to the sent-event relay, then calls the caller's
 * onSuccess. A 403 status posts onFinished for each session listener. Any other status logs a
 * warning. Every non-2xx status, and every transport failure, reaches the caller's onFailure. All
 * caller callbacks run through Threads.runInBackground.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class BatchPayloadSender implements EventPayloadBuilder.EventGeneratedListener {
    final EventAgent outer;
    /**
     * The events that are logged with the info message after a 2xx response.
     */
    final JSONArray events;
    /**
     * Envelopes whose JSON goes to the agent's sent relay, one at a time, only after a 2xx
     * response.
     */
    final List<JsonEnvelope>   items;
    /**
     * The caller's listener. It is always invoked through Threads.runInBackground, never directly
     * on the thread that delivered the response.
     */
    final ReportListener   callback;

    BatchPayloadSender(EventAgent agent, JSONArray events, List<JsonEnvelope> items, ReportListener callback) {
        this.outer = agent;
        this.events = events;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject payload) {
        // Times are adjusted before the send, so the transmitted payload carries whatever
        // adjustTimes wrote into it.
        EventAgent.getTimeReporter(this.outer).adjustTimes(payload);
        EventAgent.getReporter(this.outer).send(EventAgent.getEncodedStrings(this.outer).withPrefix(EventAgent.getSessionId(this.outer)), payload, new ReportListener() {
            // Settings for the table decoder below: useChars selects the branch that reads the
            // encoded string's bytes, keyLength is subtracted from every looked-up char, and table
            // is the lookup source.
            private static boolean useChars = true;
            private static int keyLength = 295;
            private static int index = 1;
            private static int counter;
            private static char[] table = {};
            private static boolean useBytes = true;

            @Override
            public final void onSuccess(final HttpResponse response) throws UnsupportedEncodingException {
                // The status code and message are held in finals so the background failure task
                // can still quote them after this method has returned.
                final int statusCode = response.getStatus().getCode();
                final String statusMessage = response.getStatus().getMessage();
                boolean success = false;
                // Both bounds are inclusive, so 200 and 299 count as success and 300 does not. The
                // tag offset is 127 while the pressed-state duration is below 65536 ms, and the
                // message offset is 127 when the CPU time is positive.
                if (statusCode >= 200 && statusCode <= 299) {
                    success = true;
                    String tag = decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null,
                            "").intern();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    LeveledLog.logInfo(tag,
                            decryptString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, null,
                            "").intern(), events);
                } else if (statusCode == 403) {
                    // Holding the agent's monitor keeps out any other code that synchronizes on
                    // the agent while the list is walked. The onFinished calls run on background
                    // threads, outside this lock.
                    synchronized (outer) {
                        for (final LocalStorage.SessionListener listener : EventAgent.getSessionListeners(outer)) {
                            Threads.runInBackground(new SafeRunnable() {
                                @Override
                                public final void execute() {
                                    listener.onFinished();
                                }
                            });
                        }
                    }
                } else {
                    // The warning text is a prefix, the status code, a separator and the status
                    // message. Every offset works out to 127: the touch slop shifted right by 8 is
                    // 0 for a slop under 256, indexOf over an empty range is -1, and
                    // normalizeMetaState(0) is 0.
                    LeveledLog.logWarning(decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null,
                            "").intern(),
                            new StringBuilder()
                            .append(decryptString(TextUtils.indexOf("", '0', 0, 0) + 128, null, null,
                            "").intern()).append(statusCode)
                            .append(decryptString(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern())
                            .append(statusMessage)
                            .toString());
                }

                // Only the 2xx branch sets success, so the 403 branch and the warning branch both
                // fall through to the failure task below.
                if (success) {
                    for (JsonEnvelope item : items) {
                        // The relay receives each envelope before the caller's onSuccess is even
                        // posted.
                        EventAgent.getSentRelay(outer).onEventReceived(item.getJson());
                    }

                    Threads.runInBackground(new SafeRunnable() {
                        @Override
                        public final void execute() throws UnsupportedEncodingException {
                            callback.onSuccess(response);
                        }
                    });
                    // Returning here keeps a successful response from also posting the failure
                    // task.
                    return;
                }
                Threads.runInBackground(new SafeRunnable() {
                    // The four key chars for this failure task's own pair decoder.
                    private static char keyA = '\u7a1f';
                    private static int index = 1;
                    private static char keyD = '\u5c4b';
                    private static int counter;
                    private static char keyB = '\uf789';
                    private static char keyC = '\u1571';

                    @Override
                    public final void execute() {
                        // The failure message is a prefix, the status code, a separator and the
                        // status message. MeasureSpec.getSize(0) is 0, so the prefix length is 51.
                        // A double-tap timeout below 65536 ms shifts to 0, so the separator length
                        // is 1.
                        callback.onFailure(response,
                                new StringBuilder()
                                .append(decryptString("",
                                View.MeasureSpec.getSize(0) + 51).intern()).append(statusCode)
                                .append(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern())
                                .append(statusMessage).toString());
                        int execute_count = counter + 63;
                        index = execute_count % 128;
                        int execute_count_and_index_Mod2 = execute_count % 2;
                    }

                    // Decodes an obfuscated string literal.
                    private static String decryptString(String text, int length) {
                        char[] textChars = text != null ? text.toCharArray() : null;
                        String result;
                        // Same decoding as the other pair decoders: two chars per pass, 16 rounds,
                        // under SharedTeaState.lock, here with this task's keys. The input length
                        // must be even and at least length.
                        synchronized (SharedTeaState.lock) {
                            char[] textCharsArray = new char[textChars.length];
                            SharedTeaState.index = 0;
                            char[] decodeChars = new char[2];
                            while (SharedTeaState.index < textChars.length) {
                                decodeChars[0] = textChars[SharedTeaState.index];
                                decodeChars[1] = textChars[SharedTeaState.index + 1];
                                int sum = 58224;
                                for (int i = 0; i < 16; i++) {
                                    decodeChars[1] -= (decodeChars[0] + sum) ^ ((decodeChars[0] << 4) + keyA) ^ ((decodeChars[0] >>> 5) + keyB);
                                    decodeChars[0] -= (decodeChars[1] + sum) ^ ((decodeChars[1] << 4) + keyC) ^ ((decodeChars[1] >>> 5) + keyD);
                                    sum -= 40503;
                                }
                                textCharsArray[SharedTeaState.index] = decodeChars[0];
                                textCharsArray[SharedTeaState.index + 1] = decodeChars[1];
                                SharedTeaState.index += 2;
                            }
                            result = new String(textCharsArray, 0, length);
                        }
                        return result;
                    }
                });
            }

            @Override
            public final void onFailure(final HttpResponse response, final String message) {
                // A transport failure passes the reporter's message straight to the caller's
                // onFailure, also on a background thread.
                Threads.runInBackground(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        callback.onFailure(response, message);
                    }
                });
                int execute_count = counter + 23;
                index = execute_count % 128;
                if (execute_count % 2 != 0) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }

            // Decodes an obfuscated string literal by reversed table lookup.
            private static String decryptString(int offset, String text, int[] codes, String encoded) throws UnsupportedEncodingException {
                byte[] encodedBytes = encoded != null ? encoded.getBytes("") : null;
                char[] textChars = text != null ? text.toCharArray() : null;
                String result;
                // SharedCounters.index and depth are shared static cursors, so the whole decode
                // runs under SharedCounters.lock.
                synchronized (SharedCounters.lock) {
                    char[] source = table;
                    int shift = keyLength;
                    // With the flags as declared, this branch runs and returns. It reads the
                    // encoded string's bytes, which are signed in Java, so a byte above 0x7F is
                    // negative before offset is added.
                    if (useChars) {
                        char[] decoded = new char[SharedCounters.index = encodedBytes.length];
                        SharedCounters.depth = 0;
                        while (SharedCounters.depth < SharedCounters.index) {
                            // Output position i reads input position n-1-i, so the order is
                            // mirrored. For inputs x, y, z, the chars come from table[z+offset],
                            // table[y+offset], table[x+offset], each lowered by keyLength. The
                            // other two branches subtract offset instead of adding it.
                            decoded[SharedCounters.depth] = (char) (source[encodedBytes[SharedCounters.index - 1 - SharedCounters.depth] + offset] - shift);
                            SharedCounters.depth++;
                        }
                        return new String(decoded);
                    }
                    if (useBytes) {
                        char[] decoded = new char[SharedCounters.index = textChars.length];
                        SharedCounters.depth = 0;
                        while (SharedCounters.depth < SharedCounters.index) {
                            decoded[SharedCounters.depth] = (char) (source[textChars[SharedCounters.index - 1 - SharedCounters.depth] - offset] - shift);
                            SharedCounters.depth++;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[SharedCounters.index = codes.length];
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        decoded[SharedCounters.depth] = (char) (source[codes[SharedCounters.index - 1 - SharedCounters.depth] - offset] - shift);
                        SharedCounters.depth++;
                    }
                    result = new String(decoded);
                }
                return result;
            }
        });
    }
}
