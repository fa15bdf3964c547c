/*
 * Schedules the next send of stored events on the agent's send handler each time the store reports
 * a count. Pending work on that handler is cleared first, so a burst of onIndex calls leaves one
 * scheduled run. That run calls EventAgent.sendStoredEvents. If the call throws, it logs the error
 * and calls EventAgent.retrySend.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;

final class BatchSendScheduler implements ReportSender.IndexCallback {
    final EventAgent outer;
    /**
     * When true, every scheduled send fires with zero delay, whatever the stored count.
     */
    private boolean immediate;

    BatchSendScheduler(EventAgent agent, boolean immediate) {
        this.outer = agent;
        this.immediate = immediate;
    }

    @Override
    public final void onIndex(int storedCount) {
        // Passing null clears every pending callback and message on this handler, not only earlier
        // sends.
        EventAgent.getSendHandler(this.outer).removeCallbacksAndMessages(null);
        // The delay is 0 when the batch is full or immediate is set, and getSendDelay() otherwise.
        // For example, with immediate false and a count that does not fill the batch, the run
        // waits the agent's send delay.
        EventAgent.getSendHandler(this.outer).postDelayed(
                new SafeRunnable() {
                    private static int counter;
                    private static long seed = -8269769314904331348L;
                    private static int index = 1;

                    @Override
                    public final void execute() {
                        int step_counter = counter + 91;
                        index = step_counter % 128;
                        int execute_parity = step_counter % 2;
                        try {
                            EventAgent.sendStoredEvents(outer);
                        } catch (Throwable error) {
                            // Any Throwable from sending is logged at info level and handed to
                            // retrySend instead of propagating. getOffsetBefore("", 0) and
                            // complexToFraction(0, 0, 0) both give 0, so both decodes get length
                            // 0.
                            String tag = decryptString("", TextUtils.getOffsetBefore("", 0)).intern();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            LeveledLog.logInfo(tag,
                                    decryptString("", fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern(), error);
                            EventAgent.retrySend(outer);
                            return;
                        }

                        int execute_index_step = counter + 51;
                        index = execute_index_step % 128;
                        int execute_index_parity = execute_index_step % 2;
                    }

                    // Decodes an obfuscated string literal.
                    private static String decryptString(String text, int length) {
                        char[] textChars = text != null ? text.toCharArray() : null;
                        String result;
                        // Shuffles the input with seed. It then XORs each char from index 4 onward
                        // with the char at index mod 4 and with the low 16 bits of (index - 4) *
                        // seed. The first four chars only feed the XOR and are dropped from the
                        // result.
                        synchronized (ShuffleUtils.lock) {
                            char[] shuffled = ShuffleUtils.shuffleChars(seed, textChars, length);
                            ShuffleUtils.primaryCount = 4;
                            while (ShuffleUtils.primaryCount < shuffled.length) {
                                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                                shuffled[ShuffleUtils.primaryCount] = (char) (int) (shuffled[ShuffleUtils.primaryCount]
                                        ^ shuffled[ShuffleUtils.primaryCount % 4]
                                        ^ ShuffleUtils.secondaryCount * seed);
                                ShuffleUtils.primaryCount++;
                            }
                            result = new String(shuffled, 4, shuffled.length - 4);
                        }
                        return result;
                    }
                },
                !EventAgent.isBatchFull(this.outer, storedCount) && !this.immediate ? EventAgent.getSendDelay(this.outer) : 0L
        );
    }
}
