/*
 * Reports activity lifecycle changes to an EventAgent. On resume it posts work to the main thread.
 * That work first passes an event name to the agent's string listener, then sends an event whose
 * payload is the resumed activity's class name. On pause it posts an ActivityPausedTask. The
 * payload comes from buildActivityInfo through getActivityInfo. Its key and the event names come
 * from small pair decoders that hold the SharedTeaState lock. Because the work is handed to
 * Threads.runOnMainThread, the lifecycle callbacks return before the listener or sendEvent runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityEventReporter extends ActivityCallbackAdapter {
    static int counter = 1;
    static int index;
    /**
     * These four key chars feed the rounds of the outer decoder. The anonymous resume task
     * declares its own four, so each decoder applies its own keys.
     */
    private static char keyA = '\u6ed7';
    private static char keyB = '\uc00e';
    private static char keyC = '\ubfe6';
    private static char keyD = '\u55f3';
    /**
     * The agent that receives the resume event; its string listener is reached through
     * EventAgent's static accessor.
     */
    final EventAgent outer;

    ActivityEventReporter(EventAgent agent) {
        this.outer = agent;
    }

    /**
     * Returns the object built by buildActivityInfo; the resume task uses it as the payload of its
     * sendEvent call.
     */
    static JSONObject getActivityInfo(Activity activity) {
        int step = counter + 65;
        index = step % 128;
        int marker = step % 2 != 0 ? 82 : 8;
        JSONObject info = buildActivityInfo(activity);
        if (marker == 82) {
            try {
                int quotient = 60 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return info;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        // The task runs later on the main thread, so it captures the final activity reference and
        // reads it only when it executes.
        Threads.runOnMainThread(
                new SafeRunnable() {
                    private static char keyA = '\u4dcd';
                    private static int index = 1;
                    private static int counter;
                    private static char keyB = '\u39df';
                    private static char keyC = '\u4320';
                    private static char keyD = '\u2b43';

                    @Override
                    public final void execute() {
                        int execute_count = counter + 79;
                        index = execute_count % 128;
                        int execute_count_and_index_Mod2 = execute_count % 2;
                        // The string listener gets the event name before sendEvent is called.
                        // TextUtils.indexOf over the empty range 0 to 0 returns -1, so the decode
                        // length here is 10.
                        EventAgent.getStringListener(outer)
                                .onEvent(decryptString("", TextUtils.indexOf("", '0', 0, 0) + 11).intern());
                        // TextUtils.lastIndexOf over an empty range also returns -1, so the event
                        // name is decoded with length 10. The activity info becomes the payload.
                        outer.sendEvent(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 11).intern(),
                                ActivityEventReporter.getActivityInfo(activity));
                        execute_count = counter + 83;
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

                    // Decodes an obfuscated string literal.
                    private static String decryptString(String text, int length) {
                        char[] textChars = text != null ? text.toCharArray() : null;
                        String result;
                        // The lock guards SharedTeaState.index, a static cursor shared with the
                        // other pair decoders. Without the lock, two threads decoding at once
                        // would move each other's position.
                        synchronized (SharedTeaState.lock) {
                            char[] textCharsArray = new char[textChars.length];
                            SharedTeaState.index = 0;
                            char[] decodeChars = new char[2];
                            // Reads two chars per pass at index and index + 1, so the input must
                            // have an even length or the second read goes out of bounds.
                            while (SharedTeaState.index < textChars.length) {
                                decodeChars[0] = textChars[SharedTeaState.index];
                                decodeChars[1] = textChars[SharedTeaState.index + 1];
                                int sum = 58224;
                                for (int i = 0; i < 16; i++) {
                                    // Each of the 16 rounds subtracts a mix of the other char, the
                                    // running sum and two keys, first from the second char and
                                    // then from the first. The sum drops by a fixed step every
                                    // round. Compound assignment narrows the result to char, so
                                    // every subtraction wraps modulo 65536.
                                    decodeChars[1] -= (decodeChars[0] + sum) ^ ((decodeChars[0] << 4) + keyB) ^ ((decodeChars[0] >>> 5) + keyA);
                                    decodeChars[0] -= (decodeChars[1] + sum) ^ ((decodeChars[1] << 4) + keyC) ^ ((decodeChars[1] >>> 5) + keyD);
                                    sum -= 40503;
                                }
                                textCharsArray[SharedTeaState.index] = decodeChars[0];
                                textCharsArray[SharedTeaState.index + 1] = decodeChars[1];
                                SharedTeaState.index += 2;
                            }
                            // Only the first length chars are returned, so length must not exceed
                            // the decoded buffer, and the result may be shorter than the
                            // even-length input.
                            result = new String(textCharsArray, 0, length);
                        }
                        return result;
                    }
                }
        );
        int execute_count = counter + 1;
        index = execute_count % 128;
        if (execute_count % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The pause work also goes through the main thread, as a separate ActivityPausedTask that
        // holds this reporter and the activity.
        Threads.runOnMainThread(new ActivityPausedTask(this, activity));
        int activityPause_count = counter + 51;
        index = activityPause_count % 128;
        int activityPause_count_and_index_Mod2 = activityPause_count % 2;
    }

    /**
     * Builds a fresh object with one entry: the activity's fully qualified class name under a
     * decoded key. The key length comes from the sign of AudioTrack.getMinVolume(), which is 0.0,
     * so the length is 7. A JSONException is logged and the object is still returned, so callers
     * get an empty object rather than an exception.
     */
    static JSONObject buildActivityInfo(Activity activity) {
        JSONObject activityInfo = new JSONObject();
        try {
            float minVolume = AudioTrack.getMinVolume();
            activityInfo.put(decryptString("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7).intern(),
                    activity.getClass().getName());
        } catch (JSONException e) {
            // The tag length is 10 minus the sign of the process CPU time, which gives 9 when that
            // time is positive.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String errorTag = decryptString("", 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) yields 0, so the error message is decoded with length 26.
            LeveledLog.logError(errorTag, decryptString("", (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 26).intern());
            int buildActivityCount = counter + 125;
            index = buildActivityCount % 128;
            int parity = buildActivityCount % 2;
            return activityInfo;
        }
        int buildActivityCount = counter + 93;
        index = buildActivityCount % 128;
        int parity = buildActivityCount % 2;
        int nextCount = counter + 125;
        index = nextCount % 128;
        int nextParity = nextCount % 2;
        return activityInfo;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String text, int length) {
        char[] textChars = (text != null) ? text.toCharArray() : null;
        String result;
        // Decodes in the same pair-wise way as the resume task's decoder, under the same shared
        // lock, but with this class's four keys. The input length must be even and at least
        // length.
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
}
