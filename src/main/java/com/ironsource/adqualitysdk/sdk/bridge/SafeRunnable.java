/*
 * Base for tasks whose failures must not escape run(): each Throwable from execute is caught and
 * passed to logError, which reports it through ErrorReporter and logs it through LeveledLog with
 * the runtime class name. A failure inside logError is discarded as well. Subclasses supply
 * execute and may override logError to change how failures are reported.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class SafeRunnable implements Runnable {

        /**
         * Feeds ShuffleUtils.shuffleChars and is also multiplied into the XOR for each character
         * in decryptString.
         */
        private static long decryptKey = -8461367493124088757L;
        /**
         * Rewritten as (the other + a constant) % 128, so they stay in 0..127, and their parity
         * picks branches in run.
         */
        private static int seed = 1;
        private static int state = 0;

        /**
         * Final so that subclasses cannot bypass the catch around execute.
         */
        @Override
        public final void run() {
                int step = seed + 119;
                state = step % 128;
                int i = step % 2 != 0 ? 3 : 37;
                try {
                        if (!(i != 3)) {
                                execute();
                                // deliberately dereferences null when this branch is taken
                                ((SafeRunnable) null).superHashCode();
                        } else {
                                execute();
                        }
                } catch (Throwable t) {
                        // The nested try keeps an exception thrown by an overridden logError from
                        // leaving run.
                        try {
                                logError(t);
                        } catch (Throwable ignored) {
                        }
                        return;
                }
                int step2 = seed + 117;
                state = step2 % 128;
                boolean isDanger = step2 % 2 != 0;
                if (!isDanger) {
                        return;
                }
                int i2 = 94 / 0;
        }

        /**
         * Uses getClass().getName(), so messages carry the concrete subclass name rather than
         * SafeRunnable. It reports once to ErrorReporter with the throwable, logs the name, then
         * logs again with the throwable attached.
         */
        public void logError(Throwable t) {
                ErrorReporter.report(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern(), decryptString("", 1 - View.MeasureSpec.getMode(0)).intern() + getClass().getName(), decryptString("", KeyEvent.normalizeMetaState(0) + 1).intern() + getClass().getName() + decryptString("", -TextUtils.indexOf("", '0')).intern(), t);
                LeveledLog.log(decryptString("", -TextUtils.lastIndexOf("", '0', 0)).intern(), decryptString("", 1 - Color.green(0)).intern() + getClass().getName());
                LeveledLog.log(decryptString("", 1 - TextUtils.getTrimmedLength("")).intern(), decryptString("", 1 - Color.red(0)).intern(), t);
                int step = seed + 63;
                state = step % 128;
                int i = step % 2;
        }

        public abstract void execute() throws Exception;

        // Decodes an obfuscated string constant.
        private static String decryptString(String encoded, int key) {
                char[] chars = encoded == null ? (char[]) null : encoded.toCharArray();

                synchronized (ShuffleUtils.lock) {
                        char[] dechars = ShuffleUtils.shuffleChars(SafeRunnable.decryptKey, chars, key);

                        for (ShuffleUtils.primaryCount = 4; ShuffleUtils.primaryCount < dechars.length; ShuffleUtils.primaryCount++) {
                                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                                dechars[ShuffleUtils.primaryCount] = (char) (int) (dechars[ShuffleUtils.primaryCount] ^ dechars[ShuffleUtils.primaryCount % 4] ^ ShuffleUtils.secondaryCount * SafeRunnable.decryptKey);
                        }

                        return new String(dechars, 4, dechars.length - 4);
                }
        }

        private int superHashCode() {
                return super.hashCode();
        }
}
