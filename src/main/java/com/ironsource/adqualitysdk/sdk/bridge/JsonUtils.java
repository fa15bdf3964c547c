package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private static char xorKey;
    private static long cipherSalt;
    private static int cipherMask = -1841813387;

    /**
     * Returns a deep copy of the given object, or an empty object for null.
     */
    public static JSONObject copyJson(JSONObject src) {
        return copyJsonMaybeStripped(src, false);
    }

    /**
     * Returns a deep copy of the given object, optionally without the strip key.
     */
    public static JSONObject copyJsonMaybeStripped(JSONObject src, boolean stripKey) {
        if (src != null) {
            try {
                JSONObject copy = new JSONObject(src.toString());
                if (stripKey) {
                    copy.remove(JsonKeys.stripKey);
                }
                return copy;
            } catch (JSONException e) {
                // falls back to an empty object
            }
        }
        return new JSONObject();
    }

    /**
     * Copies all entries of source into destination.
     */
    public static void mergeJson(JSONObject destination, JSONObject source) {
        mergeJsonFiltered(destination, source, false);
    }

    /**
     * Copies all entries of source into destination, optionally removing the strip key afterwards.
     */
    public static void mergeJsonFiltered(JSONObject destination, JSONObject source, boolean excludeStripKey) {
        if (destination == null) {
            return;
        }
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    destination.put(key, source.opt(key));
                } catch (JSONException ignore) {
                }
            }

            if (excludeStripKey) {
                destination.remove(JsonKeys.stripKey);
            }
        }
    }

    public static List<String> toStringList(JSONArray arr) {
        if (arr == null) {
            return null;
        }
        return toList(arr);
    }

    public static <T> List<T> toList(JSONArray arr) {
        return mapJsonArray(arr, new ArrayReader<T>() {
            @Override
            public T readItem(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
    }

    public interface ArrayReader<T> {
        T readItem(JSONArray array, int index);

    }

    /**
     * Maps every element of the array with the reader, skipping null results.
     */
    public static <T> List<T> mapJsonArray(JSONArray arr, ArrayReader<T> reader) {
        if (arr == null) {
            return null;
        }
        List<T> result = new ArrayList<T>();
        for (int i = 0; i < arr.length(); i++) {
            T item = reader.readItem(arr, i);
            if (item == null) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    public interface ObjectReader<T> {
        T readValue(JSONObject obj, String key);

    }

    public static List<String> getStringList(JSONObject obj, String key, List<String> defaultValue) {
        JSONArray jsonArray = obj.optJSONArray(key);
        if (jsonArray != null) {
            return toStringList(jsonArray);
        }
        return defaultValue;

    }

    private static void truncateAllStrings(JSONObject obj, int maxLength) {
        truncateStringsExcept(obj, maxLength, null);
    }

    /**
     * Truncates string values (also nested ones) to maxLength, skipping the top-level keys in excludeKeys.
     */
    public static void truncateStringsExcept(JSONObject json, int maxLength, List<String> excludeKeys) {
        try {
            JSONArray names = json.names();
            if (names == null) {
                return;
            }
            int i = 0;
            while (i < names.length()) {
                String key = names.optString(i);
                if (excludeKeys == null || !excludeKeys.contains(key)) {
                    truncateStringField(json, key, maxLength);
                }
                i++;
            }
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            LeveledLog.log(decryptString((char) (-1 - TextUtils.indexOf("", '0')), "", "\u0000\u0000\u0000\u0000", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 85883175, "").intern(), decryptString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), "", "\u0000\u0000\u0000\u0000", 186743372 - Color.argb(0, 0, 0, 0), "").intern(), e);
        }
    }

    /**
     * Stores the truncated string of the field back; an empty result clears the field.
     */
    private static void truncateStringField(JSONObject obj, String key, int maxLength) throws JSONException {
        String stringField = truncateValue(obj.opt(key), maxLength);
        if (stringField == null) {
            return;
        }

        String newValue = null;
        if (!stringField.equals("")) {
            newValue = stringField;
        }
        obj.put(key, newValue);
    }

    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        int i = 0;
        while (i < array.length()) {
            truncateArrayItem(array, i, maxLength);
            i++;
        }
    }

    private static void truncateArrayItem(JSONArray array, int idx, int maxLength) throws JSONException {
        String truncatedValue = truncateValue(array.opt(idx), maxLength);
        if (truncatedValue == null) {
            return;
        }
        array.put(idx, truncatedValue);
    }

    /**
     * Truncates nested containers in place; returns the possibly shortened string for string values, else null.
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateAllStrings((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String strValue = (String) value;
            if (strValue.length() > maxLength) {
                return strValue.substring(0, maxLength) + decryptString((char) (Drawable.resolveOpacity(0, 0) + 17453), "", "\u0000\u0000\u0000\u0000", (byte) KeyEvent.getModifierMetaStateMask() + 1, "").intern();
            }
            return strValue;
        }

        return null;
    }


    public static Map<String, String> toStringMap(JSONObject obj) {
        return mapJsonObject(obj, new ObjectReader<String>() {
            @Override
            public String readValue(JSONObject obj, String key) {
                return obj.optString(key, null);
            }
        });
    }

    public static <T> Map<String, T> mapJsonObject(JSONObject obj, ObjectReader<T> reader) {
        if (obj != null) {
            Map<String, T> result = new HashMap<String, T>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, reader.readValue(obj, key));
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Builds an object with a touch's x, y, time and time since boot; all of them are -1 when time is below zero (no touch yet).
     */
    public static JSONObject buildTouchJson(int x, int y, long time, long elapsedTime) {
        JSONObject json = new JSONObject();
        try {
            if (time > -1L) {
                json.put(decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52673), "", "\u0000\u0000\u0000\u0000", 514883801 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), x);
                json.put(decryptString((char) (27258 - Drawable.resolveOpacity(0, 0)), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getWindowTouchSlop() >> 8) - 33389514, "").intern(), y);
                json.put(decryptString((char) (44723 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "\u0000\u0000\u0000\u0000", MotionEvent.axisFromString("") + 415261640, "").intern(), time);
                json.put(decryptString((char) (TextUtils.indexOf("", '0', 0) + 48306), "", "\u0000\u0000\u0000\u0000", ExpandableListView.getPackedPositionType(0L) - 1705794689, "").intern(), elapsedTime);
            } else {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                json.put(decryptString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52673), "", "\u0000\u0000\u0000\u0000", 514883803 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern(), -1);
                json.put(decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 27259), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0, 0) - 33389514, "").intern(), -1);
                json.put(decryptString((char) (KeyEvent.normalizeMetaState(0) + 44723), "", "\u0000\u0000\u0000\u0000", Color.alpha(0) + 415261639, "").intern(), -1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decryptString((char) (View.resolveSizeAndState(0, 0, 0) + 48305), "", "\u0000\u0000\u0000\u0000", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1705794690, "").intern(), -1);
            }
        } catch (JSONException e) {
            String tag = decryptString((char) KeyEvent.normalizeMetaState(0), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getWindowTouchSlop() >> 8) + 85883176, "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            LeveledLog.log(tag, decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4944), "", "\u0000\u0000\u0000\u0000", -1618281106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), e);
        }
        return json;
    }

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decryptString(char base, String reverted, String mask, int key, String original) {
        char char1 = (char) (base);
        char[] value = (reverted != null ? reverted.toCharArray() : null);
        char[] value1 = (mask != null ? mask.toCharArray() : null);
        char[] value2 = (original != null ? original.toCharArray() : null);
        synchronized (LaggedKeystreamState.lock) {
            return decryptStringInternal(char1, value, value1, key, value2);
        }
    }

    private static String decryptStringInternal(char base, char[] encoded, char[] mask, int key, char[] original) {
        char[] naturalKey = original.clone();
        char[] mathKey = mask.clone();
        naturalKey[0] ^= base;
        mathKey[2] += (char) key;
        int length = encoded.length;
        char[] output = new char[length];
        LaggedKeystreamState.sharedIndex = 0;
        while (LaggedKeystreamState.sharedIndex < length) {
            int temp0 = (LaggedKeystreamState.sharedIndex + 2) % 4;
            int temp1 = (LaggedKeystreamState.sharedIndex + 3) % 4;
            LaggedKeystreamState.sharedChar = (char) ((naturalKey[LaggedKeystreamState.sharedIndex % 4] * 32718 + mathKey[temp0]) % 65535);
            mathKey[temp1] = (char) ((naturalKey[temp1] * 32718 + mathKey[temp0]) / 65535);
            naturalKey[temp1] = LaggedKeystreamState.sharedChar;
            output[LaggedKeystreamState.sharedIndex] = (char) (int) (naturalKey[temp1] ^ encoded[LaggedKeystreamState.sharedIndex] ^ cipherSalt ^ cipherMask ^ xorKey);
            LaggedKeystreamState.sharedIndex++;
        }

        return new String(output);
    }


    /**
     * Puts each entry of the map into the object; a null map puts nothing.
     */
    public static void putMap(JSONObject json, Map<String, ?> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
            }
        }
    }

    // The app's metadata as one object.
    public static JSONObject buildObject(String appId, String appVersion, String sdkVersion, String platform) {
        JSONObject json = new JSONObject();
        try {
            json.put(JsonKeys.BUNDLE_ID, appId).put(JsonKeys.APP_VERSION, appVersion).put(JsonKeys.SDK_VERSION, sdkVersion).put(JsonKeys.PLATFORM, platform);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
