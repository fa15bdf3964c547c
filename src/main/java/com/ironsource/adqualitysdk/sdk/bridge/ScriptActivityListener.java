/*
 * Turns activity foreground and background transitions into script events, but only for activities
 * that match a stored name list. Each transition picks an event word through decodeWord.
 * sendIfAllowed then checks the match, adds a decoded prefix and reports the combined name twice.
 * The first report runs at once with the third reportEvent flag true. The second runs later from
 * the main thread through ScriptActivityListenerTask with that flag false. Static counters shared
 * by all instances are stepped modulo 128 on each call, and their parity chooses between two
 * decodeWord argument sets.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.List;

final class ScriptActivityListener implements ActivityListener {
    final ScriptContext context;
    private List names;
    /**
     * Static and unsynchronized, so both counters are shared by every listener and every thread;
     * each update keeps them in 0..127 through % 128.
     */
    private static int rotatingIndex = 1;
    private static int rotatingIndexAlt = 0;
    /**
     * Source of the round keys in decodeWord; each call clones it, and the rounds read entries 0
     * through 17, so a non-empty decode needs at least 18 values.
     */
    private static int[] wordTable = {};

    ScriptActivityListener(ScriptContext context, List names) {
        this.context = context;
        this.names   = names;
    }

    @Override
    public final void onForeground(Activity activity) {
        // With rotatingIndex at 1 the sum is 40, so rotatingIndexAlt becomes 40 and the even guard
        // selects the first branch.
        int index = rotatingIndex + 39; rotatingIndexAlt = index % 128;
        int guard = index % 2;
        String event;
        if (guard != 1) {
            event = decodeWord(new int[]{}, Color.red(0) + 11).intern();
        } else {
            event = decodeWord(new int[]{}, 76 << Color.red(0)).intern();
        }
        sendIfAllowed(event, activity, names);

        int newGuard = rotatingIndexAlt + 27; rotatingIndex = newGuard % 128;
        if (newGuard % 2 != 0) {}
    }

    @Override
    public final void onBackground(Activity activity) {
        int index = rotatingIndexAlt + 59;
        rotatingIndex = index % 128;
        String event;
        if (index % 2 != 0) {
            event = decodeWord(new int[]{}, 15 - TextUtils.indexOf("", "", 0)).intern();
        } else {
            event = decodeWord(new int[]{}, TextUtils.indexOf("", "", 1) * 93).intern();
        }
        sendIfAllowed(event, activity, names);
    }

    /**
     * When isActivityMatched returns false nothing is reported or posted.
     */
    private void sendIfAllowed(String event, Activity activity, List<String> names) {
        int index = rotatingIndexAlt + 45;
        rotatingIndex = index % 128;
        if (index % 2 != 0) {}
        if (ScriptContext.isActivityMatched(activity, names)) {
            String prefix = decodeWord(new int[]{}, KeyEvent.normalizeMetaState(0) + 17).intern();
            String fullName = prefix + event;
            ScriptContext.reportEvent(this.context, fullName, true, false, Collections.singletonList(activity));
            // The posted task repeats the report with the same name and activity but the third
            // flag false, so each match yields the synchronous report first and this one
            // afterwards.
            Threads.postToMainThread(new ScriptActivityListenerTask(this, fullName, activity));

            int guard = rotatingIndex + 3;
            rotatingIndexAlt = guard % 128;
            if (guard % 2 != 0) {}
        }
    }

    // Feistel-style decode of packed int pairs with the round keys from wordTable
    private static String decodeWord(int[] packed, int length) {
        // The loop index and block halves are static CipherState fields, so the lock stops
        // concurrent decodes from overwriting each other.
        synchronized (CipherState.lock) {
            char[] splitBuf  = new char[4];
            // Each int carries two chars, so the output is twice as long as packed; packed is read
            // in pairs, so its length must be even.
            char[] decodeBuf = new char[packed.length << 1];
            int[] roundKeys = wordTable.clone();

            for (CipherState.index = 0; CipherState.index < packed.length; CipherState.index += 2) {
                splitBuf[0] = (char) (packed[CipherState.index] >> 16);
                splitBuf[1] = (char) (packed[CipherState.index]);
                splitBuf[2] = (char) (packed[CipherState.index + 1] >> 16);
                splitBuf[3] = (char) (packed[CipherState.index + 1]);

                CipherState.left  = (splitBuf[0] << 16) + splitBuf[1];
                CipherState.right = (splitBuf[2] << 16) + splitBuf[3];

                CipherState.prepareKeys(roundKeys);

                for (int i = 0; i < 16; i++) {
                    CipherState.left ^= roundKeys[i];
                    int f = CipherState.mix(CipherState.left);
                    CipherState.right ^= f;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }

                int swap;
                swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;

                CipherState.right ^= roundKeys[16];
                CipherState.left  ^= roundKeys[17];

                splitBuf[0] = (char) (CipherState.left >>> 16);
                splitBuf[1] = (char) (CipherState.left);
                splitBuf[2] = (char) (CipherState.right >>> 16);
                splitBuf[3] = (char) (CipherState.right);

                CipherState.prepareKeys(roundKeys);

                // The pair starting at index i fills chars 2i to 2i+3; with four packed ints,
                // index 0 fills 0..3 and index 2 fills 4..7.
                decodeBuf[CipherState.index << 1]     = splitBuf[0];
                decodeBuf[(CipherState.index << 1) + 1] = splitBuf[1];
                decodeBuf[(CipherState.index << 1) + 2] = splitBuf[2];
                decodeBuf[(CipherState.index << 1) + 3] = splitBuf[3];
            }

            // Only the first length chars are kept, so length must not exceed twice packed.length.
            return new String(decodeBuf, 0, length);
        }
    }
}
