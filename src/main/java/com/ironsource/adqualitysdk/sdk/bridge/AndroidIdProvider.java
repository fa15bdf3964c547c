/*
 * Returns a per-device identifier string. It first reads a Settings.Secure value through the
 * application context's content resolver, and if that lookup gives null it logs a message and
 * falls back to a random UUID kept in SharedPreferences, so later calls return the same fallback.
 * Every setting name, log text, preference file name and key is built at run time by decode, a
 * 16-round Feistel routine that locks on CipherState.lock while it uses CipherState's shared
 * static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.UUID;

public final class AndroidIdProvider {
    // Counters that only drive opaque branch predicates.
    private static int branchSeed = 1;
    private static int branchState = 0;
    // Placeholder words for the 18-entry string decoding key.
    private static int[] keySchedule = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static void reportPair(String tag, String message) {
        int step = branchSeed + 63;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 93 : 1;
        // The report is sent before the marker test, so it happens whatever the parity of the
        // counter.
        LeveledLog.report(tag, message);
        if (marker == 1) {
            return;
        }

        short dividend = 18;
        byte divisor = 0;
        dividend /= divisor;
    }

    /**
     * Forwards to LeveledLog.log; the counter updates around it do not change what is logged.
     */
    private static void logMessage(String tag, String message) {
        int step = branchSeed + 95;
        branchState = step % 128;
        int parity = step % 2;
        LeveledLog.log(tag, message);
        int nextStep = branchSeed + 93;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The context must be non-null, since its application context is fetched unconditionally.
     */
    public static String getAndroidId(Context context) {
        int step = branchSeed + 63;
        branchState = step % 128;
        int parity = step % 2;
        // The second argument to decode is how many characters of the decoded output are kept;
        // intern returns the canonical String instance.
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decode(new int[]{280007090, -1611704805, -1820345961, -474534667, 1272091607, 1792422978}, 9 - MotionEvent.axisFromString("")).intern());
        // Only a null result triggers the fallback; an empty string from Settings is returned as
        // it is.
        int marker = androidId == null ? 43 : 21;
        if (marker != 21) {
            logMessage(decode(new int[]{702521189, -1260396170, 110564540, -1437888834, 568207671, 2136698042, 490430579, 2075315318, 461546174, 1323193015, -1902067831, -338037686, 2012681107, -415913181, -1784279743, -1509447960, 1254849543, 1932276574}, Drawable.resolveOpacity(0, 0) + 33).intern(), decode(new int[]{1022432343, 973687471, 560380532, -1109679664, 1637723691, -1020584888, -2132117209, -353667272, -35579767, -66194505, 373256470, -1074313983, 1366574648, -137691662, -1336551061, -766983040, 745017125, 1459746835, -248794018, -23680959, 1160051318, -64412414, -1192829641, 1273959665}, 45 - TextUtils.indexOf("", '0', 0, 0)).intern());
            androidId = getOrCreateUuid(context);
            int nextStep = branchState + 99;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        return androidId;
    }

    /**
     * Reads the stored UUID and creates one only when the value is null or empty, so the first
     * call writes and later calls just read.
     */
    private static String getOrCreateUuid(Context context) {
        int step = branchState + 15;
        branchSeed = step % 128;
        int parity = step % 2;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences(decode(new int[]{1009042085, -940997708, 289429951, -997247850, -1730210138, 806613940}, Color.blue(0) + 11).intern(), 0);
        String uuid = preferences.getString(decode(new int[]{277564576, -2105023728, -785953969, -2099387072, 1034023355, 418462545, 1777337018, -1438712912, 1272091607, 1792422978}, 18 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), (String) null);
        int marker = TextUtils.isEmpty(uuid) ? 99 : 4;
        if (marker != 4) {
            int createStep = branchState + 103;
            branchSeed = createStep % 128;
            int createParity = createStep % 2;
            uuid = UUID.randomUUID().toString();
            // The key is decoded from the same int array used for the read above; commit writes
            // synchronously, so the value is stored before the method returns.
            preferences.edit().putString(decode(new int[]{277564576, -2105023728, -785953969, -2099387072, 1034023355, 418462545, 1777337018, -1438712912, 1272091607, 1792422978}, KeyEvent.keyCodeFromString("") + 18).intern(), uuid).commit();
        }

        int nextStep = branchState + 59;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return uuid;
    }

    /**
     * The encoded array must have an even length, because each pass reads blockIndex and
     * blockIndex + 1, and length must not exceed twice its size. For example, six ints give three
     * 64-bit blocks and twelve output chars.
     */
    private static String decode(int[] encoded, int length) {
        // CipherState's fields are static and shared, so two unsynchronized calls would overwrite
        // each other's halves and index.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Works on a copy, so keySchedule itself is never passed to expandKey.
            int[] keys = keySchedule.clone();
            CipherState.blockIndex = 0;

            while (CipherState.blockIndex < encoded.length) {
                block[0] = (char) (encoded[CipherState.blockIndex] >> 16);
                block[1] = (char) encoded[CipherState.blockIndex];
                block[2] = (char) (encoded[CipherState.blockIndex + 1] >> 16);
                block[3] = (char) encoded[CipherState.blockIndex + 1];
                // Chars are unsigned 16-bit values, so the shift plus addition rebuilds each
                // original 32-bit int exactly.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.expandKey(keys);

                int swap;
                // Sixteen Feistel rounds over the two 32-bit halves.
                for (int round = 0; round < 16; ++round) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.mix(CipherState.left) ^ CipherState.right;
                    swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // Undoes the swap from the last round, then whitens both halves with the two final
                // key words.
                swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = CipherState.right ^ keys[16];

                CipherState.left ^= keys[17];
                int finalLeft = CipherState.left;
                int finalRight = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.expandKey(keys);

                output[CipherState.blockIndex << 1] = block[0];
                output[(CipherState.blockIndex << 1) + 1] = block[1];
                output[(CipherState.blockIndex << 1) + 2] = block[2];
                output[(CipherState.blockIndex << 1) + 3] = block[3];
                // Each block uses two ints and fills four chars, so the output offset is
                // blockIndex shifted left by one.
                CipherState.blockIndex += 2;
            }

            return new String(output, 0, length);
        }
    }
}
