/*
 * A Choreographer callback reruns the frame-loop task on each frame it is posted for. An Error
 * thrown by the task is caught and logged through LeveledLog with a tag and message decoded from
 * literals, so a failing listener pass is reported rather than propagated out of the frame
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.ViewConfiguration;

final class FrameCallbackImpl implements Choreographer.FrameCallback {

    private static char key1 = '\u1b14';
    private static char key0 = '\ud1cb';
    private static char key3 = '\u5598';
    private static char key2 = '\u8c3e';

    private SafeRunnable task;

    FrameCallbackImpl(SafeRunnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        try {
            Threads.runOnMainThread(task);
        } catch (final Error error) {
            LeveledLog.log(decode("", TextUtils.indexOf("", '0', 0, 0) + 13).intern(),
                    decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 14).intern(), error, true);
        }
    }

    // Decodes an obfuscated literal two chars at a time with a 16-round block cipher
    private static String decode(String text, int length) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The index is a shared static, so the whole decode runs under the shared lock to keep
        // concurrent decodes from moving each other's cursor.
        synchronized (SharedTeaState.lock) {
            char[] output = new char[chars.length];
            SharedTeaState.index = 0;
            char[] pair = new char[2];
            while (SharedTeaState.index < chars.length) {
                pair[0] = chars[SharedTeaState.index];
                // Reads two chars per step, so the input length must be even.
                pair[1] = chars[SharedTeaState.index + 1];
                // Each pair goes through 16 rounds; the running sum starts at 58224 and drops by
                // 40503 per round, and each half is reduced by a mix of the other half shifted
                // left 4 and right 5.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[SharedTeaState.index] = pair[0];
                output[SharedTeaState.index + 1] = pair[1];
                SharedTeaState.index += 2;
            }
            // The output is cut to the requested length, which must not exceed the input length.
            result = new String(output, 0, length);
        }
        return result;
    }
}
