/*
 * Builds the JSON payload for an event: an optional flag entry, an optional entry set when the
 * identity is closed, the event name, and then every entry of the ad monitor's data and extras
 * maps. Each key string comes from decryptString, which runs a block transform over pairs of ints
 * using a key schedule copied from cipherKeys and working fields in CipherState, all under
 * CipherState.lock. The static fields index and state are counters; only state is written here.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class for building JSON objects.
 */
public final class JsonHelper {
    private static int index;
    private static int state = 1;
    private static int[] cipherKeys = {-873762975, 1318825174, 1197013187, -1180919779, -72770751, 1088019194,
            -2088311739, 587007718, 408666948, -886816650, -210177051, 1455259267, -1464220984, -398982413,
            -1346752049, 1423583268, -1873709700, 447256626};

    public static JSONObject buildJson(String eventName, AdMonitor adMonitor,
                                       boolean eventStates, DeviceIdentity identity) {
        JSONObject json = new JSONObject();
        try {
            if (eventStates) {
                // Color.green(0) is 0, so the length is 2: the first two of the four chars decoded
                // from this pair.
                json.put(decryptString(new int[]{168034701, 1657886969}, 2 - Color.green(0)).intern(), true);
            }
            // identity and adMonitor are dereferenced without a check, so both must be non-null.
            if (identity.isClosed()) {
                // index is never changed, so this counter is always odd here
                int counter = index + 97;
                state = counter % 128;
                if (counter % 2 != 0) {
                    // Color.red(0) is 0, so this key takes 5 of the 8 decoded chars, while the
                    // else branch takes 4 of the same 8.
                    json.put(decryptString(new int[]{498724139, -585940421, 2039699569, 2132479444},
                            Color.red(0) + 5).intern(), true);
                } else {
                    json.put(decryptString(new int[]{498724139, -585940421, 2039699569, 2132479444},
                            4 >>> Color.red(0)).intern(), false);
                }
            }
            // TextUtils.lastIndexOf on an empty string gives -1, so the length is 4.
            json.put(decryptString(new int[]{572833239, 334268877},
                    TextUtils.lastIndexOf("", '0', 0) + 5).intern(), eventName);
            // state is overwritten before the maps are merged; no value read here depends on it.
            state = (index + 31) % 128;
            JsonUtils.putMap(json, adMonitor.getData());
            JsonUtils.putMap(json, adMonitor.getExtras());
        } catch (JSONException e) {
            // The tag length is 26 of 28 decoded chars, because the maximum fling velocity shifted
            // right by 16 is 0. The message length is 51 of 52, because getBitsPerPixel(0) returns
            // -1 for an unknown format.
            LeveledLog.error(decryptString(new int[]{112090798, -1307908011, 1877909944, -605213843, -1804392067,
                            2112405229, 1440073575, 2033929130, 255757633, 100720308, -1577425413, 1380240646,
                            -987081828, -324292749},
                    26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    decryptString(new int[]{-1659022376, -1867838851, -691531890,
                                    -2019357822, -1254447847, 371134509, 483659708, -288080736, -1257305392,
                                    -1172165608, 1981331895, -1459056919, -1402816384, -362716528, 436943318,
                                    -33569346, 909887311, -2146166563, -1495084899, 614137318, 1827842175,
                                    1653409573, -2058869481, 1904487453, -1169051914, -1738911463},
                            50 - ImageFormat.getBitsPerPixel(0)).intern(),
                    e);
            // The maps are added again after a failed put, so the returned object still carries
            // the ad monitor's data.
            JsonUtils.putMap(json, adMonitor.getData());
            JsonUtils.putMap(json, adMonitor.getExtras());
        }
        return json;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints.
    private static String decryptString(int[] data, int length) {
        String result;
        // position, left and right are shared static fields, so each call holds the lock for the
        // whole decode.
        synchronized (CipherState.lock) {
            char[] save = new char[4];
            // Each int becomes two chars, so length must not exceed twice data.length, and
            // data.length must be even or data[position + 1] goes out of bounds.
            char[] output = new char[data.length << 1];
            // The key schedule is cloned so that transformKeys changes only this call's copy, and
            // every call starts from the same cipherKeys.
            int[] keys = (int[]) cipherKeys.clone();
            CipherState.position = 0;
            while (CipherState.position < data.length) {
                save[0] = (char) (data[CipherState.position] >> 16);
                save[1] = (char) data[CipherState.position];
                save[2] = (char) (data[CipherState.position + 1] >> 16);
                save[3] = (char) data[CipherState.position + 1];
                // The chars hold unsigned 16-bit halves, so this rebuilds the original int.
                CipherState.left = (save[0] << 16) + save[1];
                CipherState.right = (save[2] << 16) + save[3];
                // The keys are transformed before and after each block, so every pair is processed
                // with a different schedule.
                CipherState.transformKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.round(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap before keys 16 and 17 are XORed into the two
                // halves.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                save[0] = (char) (CipherState.left >>> 16);
                save[1] = (char) CipherState.left;
                save[2] = (char) (CipherState.right >>> 16);
                save[3] = (char) CipherState.right;
                CipherState.transformKeys(keys);
                // position advances by 2 per block, so block k fills output[4k..4k+3]; for
                // example, position 2 writes indexes 4 to 7.
                output[CipherState.position << 1] = save[0];
                output[(CipherState.position << 1) + 1] = save[1];
                output[(CipherState.position << 1) + 2] = save[2];
                output[(CipherState.position << 1) + 3] = save[3];
                CipherState.position += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
