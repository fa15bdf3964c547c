/*
 * Collects device state into JSON objects: display size, memory, received network traffic, mobile
 * and Wi-Fi connection details, and battery readings. Display sizes go into one lazily built
 * shared object that starts with -1 placeholders and is filled when a display read succeeds;
 * callers get it through JsonUtils.copyJson, either nested under a key or as size limits. Battery
 * readings are stored as a separate snapshot that is later merged into a caller's object. Every
 * JSON key comes from one of two decoding helpers that work on shared counters under their own
 * locks, and the static initializer must set the decoding inputs before any key is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to collect the device's info and display.
 */

public final class DeviceInfoCollector {
    /**
     * Last object built by putBatteryInfo; stays null until that method first runs and is read or
     * replaced only through the synchronized accessors below.
     */
    private static JSONObject cachedSnapshot;
    /**
     * Shared defaults object, created on first use by getOrCreateDefaults and then updated in
     * place by putScreenSize.
     */
    private static JSONObject defaultDeviceJson = null;

    static {
        // Runs once at class load, so decodeKey and decodeTable are set before any method builds a
        // key.
        initDecodeKeys();
    }

    public static String getOsVersion() {
            return Build.VERSION.RELEASE;
        }

    /**
     * Nests the defaults object under a decoded key; if the put throws a JSONException the target
     * is left unchanged and nothing is logged.
     */
    public static void putDefaultInfo(JSONObject jsonObject) {
        try {
            jsonObject.put(decodeString("", MotionEvent.axisFromString("") + 1).intern(), getDefaultsCopy());
        } catch (JSONException ignored) {
        }
    }

    /**
     * Both dimensions must be non-negative and at most the stored limits; while a limit is still
     * the -1 placeholder, no input passes. For example, with stored limits 1080 and 2340, (1080,
     * 2340) passes but (1081, 2340) fails.
     */
    public static boolean isWithinLimits(int width, int height) {
        return (width >= 0) && (height >= 0) &&
                (width <= readDefaultValue()) &&
                (height <= readFallbackValue());
    }

    private static int readDefaultValue() {
        // optInt returns 0 when the key is absent or not numeric, so a missing limit only admits
        // zero-sized input.
        return getDefaultsCopy().optInt(decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern());
    }

    private static int readFallbackValue() {
        return getDefaultsCopy().optInt(decodeString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());
    }

    private static JSONObject getDefaultsCopy() {
        return JsonUtils.copyJson(getOrCreateDefaults());
    }

    /**
     * Synchronized on the class so concurrent first calls create only one object; every later call
     * returns that same instance.
     */
    private static synchronized JSONObject getOrCreateDefaults() {
        if (defaultDeviceJson == null) {
            defaultDeviceJson = new JSONObject();
            try {
                float length = PointF.length(0.0f, 0.0f);
                // Both entries start at -1, marking a size that has not been read yet.
                defaultDeviceJson.put(decodeString("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern(), -1);
                defaultDeviceJson.put(decodeString("", View.getDefaultSize(0, 0)).intern(), -1);
            } catch (JSONException ignored) {
            }
        }
        return defaultDeviceJson;
    }

    /**
     * Reads through the application context rather than the activity itself; a null activity is
     * ignored.
     */
    public static synchronized void collectDisplayFromActivity(Activity activity) {
        if (activity != null) {
            readWindowBounds(activity.getApplicationContext());
        }
    }

    /**
     * Collects the display size from an Application.
     *
     * @param application the application to use to retrieve the display size.
     */
    public static void collectDisplayFromApplication(Application application) {
        if (application != null) {
            readWindowBounds(application.getApplicationContext());
        }
    }

    /**
     * @param context the context to use to retrieve the display size.
     */
    private static synchronized void readWindowBounds(Context context) {
        // On API 30 and later the current window bounds are tried first; a successful read returns
        // early and skips the resource metrics.
        if (context != null) {
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(decodeIntArray(new int[]{}, (android.os.Process.myPid() >> 22) + 6).intern());
                if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
                            DeviceInfoCollector.putScreenSize(bounds.height(), bounds.width());
                            return;
                        }
                    } catch (Throwable throwable) {
                        LeveledLog.logException(decodeIntArray(new int[]{}, 11 + Color.green(0)).intern(), decodeIntArray(new int[]{}, 49 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), throwable);
                    }
                }
                // Fall back to the display metrics of the resources
                Resources resources = context.getResources();
                if (resources == null) {
                    return;
                }
                putDisplayMetrics(resources.getDisplayMetrics());
            } catch (Throwable exception) {
                float minVolume = AudioTrack.getMinVolume();
                LeveledLog.logException(decodeIntArray(new int[]{}, 11 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern(), decodeString("", ExpandableListView.getPackedPositionType(0)).intern(), exception);
            }
        }
    }

    private static void putDisplayMetrics(DisplayMetrics displayMetrics) {
        if (displayMetrics != null) {
            DeviceInfoCollector.putScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels);
        }
    }

    /**
     * Arguments come height first; a zero or negative dimension in either position drops both, so
     * the placeholders are never overwritten with an unusable size. Every shown caller reaches
     * this through readWindowBounds, so the shared object is changed while the class lock is held.
     */
    private static void putScreenSize(int height, int width) {
        if (height > 0 && width > 0) {
            try {
                JSONObject jsonObject = getOrCreateDefaults();
                jsonObject.put(decodeString("", Color.rgb(0, 0, 0) + 16777216).intern(), width);
                jsonObject.put(decodeString("", View.resolveSize(0, 0)).intern(), height);
            } catch (Throwable exception) {
                LeveledLog.logException(decodeIntArray(new int[]{}, 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decodeString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), exception);
            }
        }
    }

    public static void putMemoryInfo(Context context, JSONObject jsonObject) {
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeIntArray(new int[]{}, 8 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Byte counts are turned into whole megabytes by integer division; 3,221,225,472 bytes
            // gives 3072, and anything under 1 MB gives 0.
            jsonObject.put(decodeString("", Color.red(0)).intern(), memoryInfo.availMem / (1024 * 1024));
            jsonObject.put(decodeString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), memoryInfo.threshold / (1024 * 1024));
            // The low-memory flag is written only when it is true, so its absence means the system
            // did not report low memory.
            if (memoryInfo.lowMemory) {
                jsonObject.put(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(), memoryInfo.lowMemory);
            }
            // totalMem only exists from API 16, so older devices omit this entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                jsonObject.put(decodeIntArray(new int[]{}, Color.rgb(0, 0, 0) + 16777220).intern(), memoryInfo.totalMem / (1024 * 1024));
            }
        } catch (Throwable throwable) {
            // Failures are logged as an error with the exception's message appended; entries put
            // before the failure stay in the object.
            LeveledLog.logError(decodeIntArray(new int[]{}, 11 + View.MeasureSpec.getSize(0)).intern(), decodeIntArray(new int[]{}, 28 - View.resolveSizeAndState(0, 0, 0)).intern() + throwable.getLocalizedMessage());
        }
    }

    public static void putNetworkTraffic(JSONObject jsonObject) {
        try {
            // Samples total received bytes, waits about 100 ms, then samples again to estimate a
            // receive rate.
            long rxBytesBefore = TrafficStats.getTotalRxBytes();
            long timeBefore = System.currentTimeMillis();
            Thread.sleep(100);
            long timeAfter = System.currentTimeMillis();
            // getTotalRxBytes returns -1 when the device does not support the counter; in that
            // case no entries are written.
            if (rxBytesBefore != -1) {
                long rxBytesAfter = TrafficStats.getTotalRxBytes();
                float rxTimeDiff = timeAfter - timeBefore;
                long rxBytesDiff = rxBytesAfter - rxBytesBefore;
                // rxTimeDiff is a float, so 1000 / rxTimeDiff is float division. For 5000 bytes
                // received over 100 ms this gives 5000 * 10.0 = 50000 bytes per second, rounded to
                // an int.
                int networkSpeed = Math.round(rxBytesDiff * (1000 / rxTimeDiff));
                jsonObject.put(decodeIntArray(new int[]{}, 4 + TextUtils.indexOf("", "")).intern(), networkSpeed); // bytes/second
                // Stores the second counter reading, the total received since boot, not the
                // difference.
                jsonObject.put(decodeString("", android.os.Process.myPid() >> 22).intern(), rxBytesAfter); // bytes
            }
        } catch (Throwable throwable) {
            LeveledLog.logException(decodeIntArray(new int[]{}, 11 + TextUtils.indexOf("", "")).intern(), decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), throwable);
        }
    }

    /**
     * Does nothing until a battery snapshot exists; otherwise the snapshot's entries go into the
     * caller's object through JsonUtils.mergeJson.
     */
    public static void putCachedInfo(JSONObject jsonObject) {
        JSONObject cachedInfo = getCachedInfo();
        if (cachedInfo == null) {
            return;
        }
        JsonUtils.mergeJson(jsonObject, cachedInfo);
    }

    public static void putNetworkInfo(Context context, JSONObject jsonObject, boolean includeSimInfo) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decodeIntArray(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 12).intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString("", ViewConfiguration.getScrollBarSize() >> 8).intern());
            // Queries network type 0, which is ConnectivityManager.TYPE_MOBILE, so only the mobile
            // connection is described here.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo != null) {
                // The state is written whenever mobile network info exists; the type, subtype and
                // operator entries below are added only when it is connected.
                jsonObject.put(decodeString("", View.combineMeasuredStates(0, 0)).intern(), networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    jsonObject.put(decodeIntArray(new int[]{}, 5 - TextUtils.getOffsetBefore("", 0)).intern(), networkInfo.getType());
                    jsonObject.put(decodeString("", Gravity.getAbsoluteGravity(0, 0)).intern(), networkInfo.getTypeName());
                    jsonObject.put(decodeIntArray(new int[]{}, 5 - View.MeasureSpec.getSize(0)).intern(), networkInfo.getSubtype());
                    jsonObject.put(decodeIntArray(new int[]{}, 4 + (android.os.Process.myPid() >> 22)).intern(), networkInfo.getSubtypeName());
                    jsonObject.put(decodeIntArray(new int[]{}, 5 + TextUtils.indexOf("", '0', 0)).intern(), telephonyManager.getNetworkOperator());
                    float length = PointF.length(0.0f, 0.0f);
                    jsonObject.put(decodeString("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern(), telephonyManager.getNetworkOperatorName());
                    jsonObject.put(decodeString("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), telephonyManager.getNetworkCountryIso());
                    // SIM operator details are added only when the caller asks for them.
                    if (includeSimInfo) {
                        jsonObject.put(decodeString("", TextUtils.getCapsMode("", 0, 0)).intern(), telephonyManager.getSimOperator());
                        jsonObject.put(decodeString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), telephonyManager.getSimOperatorName());
                    }
                }
            }
        } catch (Throwable throwable) {
            LeveledLog.logException(decodeIntArray(new int[]{}, 11 - Color.blue(0)).intern(), decodeString("", Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1).intern(), throwable);
        }
    }

    public static void putWifiInfo(Context context, JSONObject jsonObject) {
        try {
            // The Wi-Fi lookup is made only after the permission check succeeds; otherwise nothing
            // is written and nothing is logged.
            if (DeviceIdentifiers.hasPermission(context, decodeString("", Drawable.resolveOpacity(0, 0)).intern())) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(decodeString("", View.getDefaultSize(0, 0)).intern());
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                jsonObject.put(decodeString("", KeyEvent.keyCodeFromString("")).intern(), wifiInfo.getSupplicantState());
                // Signal strength and link speed are written only once the supplicant has finished
                // associating.
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    jsonObject.put(decodeString("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), wifiInfo.getRssi());
                    jsonObject.put(decodeIntArray(new int[]{}, 4 - View.resolveSizeAndState(0, 0, 0)).intern(), wifiInfo.getLinkSpeed());
                }
            }
        } catch (Throwable throwable) {
            LeveledLog.logException(decodeIntArray(new int[]{}, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12).intern(), decodeIntArray(new int[]{}, View.MeasureSpec.getMode(0) + 31).intern(), throwable);
        }
    }

    /**
     * Replaces the cached snapshot on every call; a null intent or a failure partway still stores
     * whatever was built, possibly an empty object.
     */
    public static void putBatteryInfo(Intent intent) {
        JSONObject batteryJson = new JSONObject();
        if (intent != null) {
            try {
                // Each extra falls back to -1 when the intent lacks it.
                int level = intent.hasExtra(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern()) ?
                        intent.getIntExtra(decodeString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), -1) : -1;

                batteryJson.put(decodeIntArray(new int[]{}, 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), level);
                // The level variable is reused here, so the value stored in the entry above is not
                // the one used in the percentage below.
                level = (intent.hasExtra(decodeString("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) ? intent.getIntExtra(decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1) : -1;
                float complexToFloat = TypedValue.complexToFloat(0);
                int scale = (intent.hasExtra(decodeIntArray(new int[]{}, 5 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern())) ? intent.getIntExtra(decodeIntArray(new int[]{}, 5 - (android.os.Process.myPid() >> 22)).intern(), -1) : -1;

                // calculate battery level in percentage
                complexToFloat = TypedValue.complexToFloat(0);
                // Worked case: level 45 and scale 50 give 100.0 * 45 / 50 = 90, rounded to the
                // nearest int.
                batteryJson.put(decodeString("", complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1).intern(), Math.round((100.0f * level / scale)));
            } catch (Throwable throwable) {
                LeveledLog.logError(decodeIntArray(new int[]{}, 11 - Drawable.resolveOpacity(0, 0)).intern(), decodeIntArray(new int[]{}, 37 - (android.os.Process.myTid() >> 22)).intern() + throwable.getLocalizedMessage());
            }
        }
        setCachedSnapshot(batteryJson);
    }

    /**
     * Reads the snapshot under the class lock and hands it to JsonUtils.copyJson for the caller.
     */
    private static JSONObject getCachedInfo() {
        return JsonUtils.copyJson(getCachedSnapshot());
    }

    private static synchronized JSONObject getCachedSnapshot() {
        return cachedSnapshot;
    }

    private static synchronized void setCachedSnapshot(JSONObject cachedSnapshot) {
        DeviceInfoCollector.cachedSnapshot = cachedSnapshot;
    }

    /**
     * Key used by decodeString both in the shuffle step and as a per-position mixing term; set by
     * initDecodeKeys.
     */
    private static long decodeKey;
    /**
     * Table used by decodeIntArray; each call works on a clone of it.
     */
    private static int[] decodeTable;

    /**
     * Shuffles the input with decodeKey, then, from position 4 on, XORs each char with one of the
     * first four chars (position % 4) and with (position - 4) * decodeKey cut to a char. The first
     * four chars only act as mixing values and are left out of the result. The counters are static
     * fields of ShuffleUtils, so the lock is what stops concurrent calls from overwriting each
     * other's positions.
     */
    private static String decodeString(String data, int length) {
        char[] cArr = data != null ? data.toCharArray() : null;
        synchronized (ShuffleUtils.lock) {
            cArr = ShuffleUtils.shuffleChars(decodeKey, cArr, length);
            ShuffleUtils.primaryCount = 4;
            while (ShuffleUtils.primaryCount < cArr.length) {
                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                cArr[ShuffleUtils.primaryCount] = (char) (cArr[ShuffleUtils.primaryCount] ^ cArr[ShuffleUtils.primaryCount % 4] ^ (ShuffleUtils.secondaryCount * decodeKey));
                ShuffleUtils.primaryCount++;
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }

    /**
     * Works through the input two ints at a time, each int split into a high and a low 16-bit
     * char, so the input length must be even. Each pair goes through 16 rounds that XOR the left
     * half with a table entry and mix the right half through CipherState.feistel before swapping.
     * A final swap and XORs with entries 16 and 17 follow, and the four chars are written out. The
     * result is cut to the requested length.
     */
    private static String decodeIntArray(int[] data, int length) {
        synchronized (CipherState.lock) {
            int[] iArr = decodeTable;
            char[] cArr = new char[4];
            char[] cArr2 = new char[data.length << 1];
            // Working on a clone keeps the static table unchanged by anything mixKeys does to the
            // working array.
            iArr = iArr.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                cArr[0] = (char) (data[CipherState.index] >> 16);
                cArr[1] = (char) data[CipherState.index];
                cArr[2] = (char) (data[CipherState.index + 1] >> 16);
                cArr[3] = (char) data[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.mixKeys(iArr);
                for (int round_counter = 0; round_counter < 16; round_counter++) {
                    CipherState.left ^= iArr[round_counter];
                    CipherState.right ^= CipherState.feistel(CipherState.left);
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= iArr[16];
                CipherState.left ^= iArr[17];
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.mixKeys(iArr);
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            return new String(cArr2, 0, length);
        }
    }

    /**
     * Must run before either decoding helper is used, because both read these fields directly.
     */
    static void initDecodeKeys() {
        decodeKey = 3053611768448301494L;
        decodeTable = new int[]{};
    }
}
