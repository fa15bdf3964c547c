/*
 * Keeps a set of device and app descriptors as strings and serves them to a script caller through
 * the single invoke entry point. invoke hashes the requested name, confirms the match against a
 * decoded name, turns it into an action code, and then dispatches to a private setter, a getter or
 * the JSON export. Every accessor, and the export, also updates at least one of two static
 * counters shared by all instances, and some accessor and dispatch branches depend on the parity
 * of those counters. Names are decoded by two static routines that keep their working state in
 * shared holder classes and run under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ArgUtils and implements Invocable, and getArg is reached through these supertypes.
 * invoke is the only non-private method. The twelve String fields belong to each instance, while
 * the counters and decoding tables are static.
 */
public class JsBridge extends ArgUtils implements Invocable {
    /**
     * Starts at 1 and is only ever assigned a value modulo 128 from a non-negative sum, so it
     * stays in 0..127. It is shared by every instance.
     */
    private static int stateCounter = 1;
    /**
     * decryptString reads this only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Defaults to 0 and, like stateCounter, is only assigned sums taken modulo 128, so it stays in
     * 0..127.
     */
    private static int cycleCounter;
    /**
     * decryptString adds this both to its length argument and to any length it reads from a table.
     */
    private static int shiftA = 18;
    /**
     * Base offset that decryptString adds to every table index it computes.
     */
    private static int offsetA = -1390354873;
    /**
     * decryptString adds this to its i1 argument to form the first character of a decoded string.
     */
    private static int offsetB = -229328349;
    /**
     * decryptString prefers this table whenever the reference is non-null.
     */
    private static byte[] byteTable = {};
    /**
     * decodeString copies a slice of this table, so the table itself is never modified.
     */
    private static char[] charTable = {};
    /**
     * Each descriptor stays null until its setter runs through invoke, and toJson leaves out any
     * that are still null.
     */
    private String appVersion;
    private String platform;
    private String osVersion;
    private String sdkVersion;
    private String deviceId;
    private String bundleId;
    private String language;
    private String locale;
    private String timezone;
    private String
            country;
    /**
     * connectionType, carrier and locale can be set and read through invoke, but toJson does not
     * write them.
     */
    private String connectionType;

    private String carrier;

    /**
     * Stores the value before the parity test, so the field is updated on either branch.
     */
    private void setDeviceId(String deviceId) {
        // Worked example with stateCounter at 1: i is 94, cycleCounter becomes 94, and i1 is 1
        // because 94 is even.
        int i = stateCounter + 93;
        cycleCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.deviceId = deviceId;
        if (i1 != 1) {
            try {
                ((JsBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // stateCounter has not changed since the first step, so i2 is its starting value plus 43.
        int i2 = stateCounter + 43;
        cycleCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the stored field unchanged. The two counter steps are chained through i1: with
     * stateCounter 1, cycleCounter becomes 48 and stateCounter then becomes (48 + 83) % 128 = 3.
     */
    private String getDeviceId() {
        int i = stateCounter + 47;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        String str = this.deviceId;
        int i3 = i1 + 83;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Chains its counter steps the same way. Starting from cycleCounter 0, stateCounter becomes 19
     * and cycleCounter becomes 102.
     */
    private void setAppVersion(String appVersion) {
        int i = cycleCounter + 19;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        this.appVersion = appVersion;
        int i3 = i1 + 83;
        cycleCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Both branches read the same field. The parity of cycleCounter + 45 only decides which branch
     * runs.
     */
    private String getAppVersion() {
        int i = cycleCounter + 45;
        stateCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            str = this.appVersion;
        } else {
            str = this.appVersion;
            try {
                ((JsBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // cycleCounter was not written above, so this overwrites the stateCounter set at the start
        // with (cycleCounter + 103) % 128.
        int i1 = cycleCounter + 103;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    /**
     * Both counter steps start from the same snapshot i, so the second write replaces the first
     * and stateCounter ends as (cycleCounter + 93) % 128.
     */
    private void setOsVersion(String osVersion) {
        int i = cycleCounter;
        int i1 = i + 9;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.osVersion = osVersion;
        int i3 = i + 93;
        stateCounter = i3 % 128;
        // With cycleCounter 0, i3 is 93. That is odd, so the test compares 0 with 1 and the method
        // returns here. An even i3 continues into the try block below.
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The field is read on both branches. Which branch runs depends only on the parity of
     * cycleCounter + 29.
     */
    private String getOsVersion() {
        int i = cycleCounter + 29;
        stateCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            str = this.osVersion;
            try {
                int i1 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.osVersion;
        }
        return str;
    }

    /**
     * Only cycleCounter is written here. The field is assigned before i1 is tested, so the store
     * always happens first.
     */
    private void setLocale(String locale) {
        int i = stateCounter + 3;
        cycleCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.locale = locale;
        if (i1 == 0) {
            try {
                int i2 = 15 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Declared to return Object, although it always hands back the String field. Both counter
     * steps start from snapshot i, so cycleCounter ends as (stateCounter + 69) % 128.
     */
    private Object getLocale() {
        int i = stateCounter;
        int i1 = i + 67;
        cycleCounter = i1 % 128;
        int i2 = i1 % 2;
        String str = this.locale;
        int i3 = i + 69;
        cycleCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Worked example with stateCounter 1: i is 24 and cycleCounter becomes 24. i3 is 43, so
     * stateCounter becomes 43. 43 is odd, which picks 70, not 13, and the method returns at the
     * first check.
     */
    private void setPlatform(String platform) {
        int i = stateCounter + 23;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.platform = platform;
        int i3 = i1 + 19;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 13 : 70) != 13) {
            return;
        }
        try {
            ((JsBridge) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The counter steps start from one snapshot of cycleCounter, so stateCounter ends as
     * (cycleCounter + 47) % 128.
     */
    private String getPlatform() {
        int i = cycleCounter;
        int i2 = i + 25;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = this.platform;
        int i4 = i + 47;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Writes the field between two chained counter steps and has no parity branch.
     */
    private void setSdkVersion(String sdkVersion) {
        int i = stateCounter + 21;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.sdkVersion = sdkVersion;
        int i3 = i1 + 91;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * i1 first holds the remainder written to cycleCounter and is then reused. The later += 115
     * builds on that remainder, not on the raw sum.
     */
    private String getSdkVersion() {
        int i = stateCounter + 119;
        int i1 = i % 128;
        cycleCounter = i1;
        String str;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            str = this.sdkVersion;
        } else {
            str = this.sdkVersion;
            try {
                int i2 = 30 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 115;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    /**
     * The odd or even result of stateCounter + 65 maps to 30 or 9. The field is stored before that
     * flag is tested.
     */
    private void setBundleId(String bundleId) {
        int i = stateCounter + 65;
        cycleCounter = i % 128;
        int i1 = i % 2 != 0 ? 30 : 9;
        this.bundleId = bundleId;
        if (i1 != 9) {
            try {
                int i2 = 71 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Two counter steps start from the same snapshot, so cycleCounter ends as (stateCounter + 9) %
     * 128.
     */
    private String getBundleId() {
        int i = stateCounter;
        int i2 = i + 5;
        cycleCounter = i2 % 128;
        int i1 = i2 % 2;
        String str = this.bundleId;
        int i3 = i + 9;
        cycleCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Only cycleCounter changes. It ends as (stateCounter + 17) % 128 because both steps start
     * from snapshot i.
     */
    private void setLanguage(String language) {
        int i = stateCounter;
        int i2 = i + 77;
        cycleCounter = i2 % 128;
        int i3 = i2 % 2;
        this.language = language;
        int i4 = i + 17;
        cycleCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The field is read on both branches, and the parity of stateCounter + 111 chooses the branch.
     */
    private String getLanguage() {
        String str;
        int i = stateCounter + 111;
        cycleCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            str = this.language;
        } else {
            str = this.language;
            try {
                ((JsBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * Stores the value, then tests the parity of cycleCounter + 19. An odd sum maps to 71 and
     * returns normally.
     */
    private void setTimezone(String timezone) {
        int i = stateCounter + 9;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.timezone = timezone;
        int i3 = i1 + 19;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 36 : 71) != 71) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Chained counter steps: with stateCounter 1, cycleCounter becomes 16 and stateCounter becomes
     * 69.
     */
    private String getTimezone() {
        int i = stateCounter + 15;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        String str = this.timezone;
        int i3 = i1 + 53;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Both steps start from the cycleCounter snapshot, so stateCounter ends as (cycleCounter + 73)
     * % 128. An odd sum gives 85 and a normal return.
     */
    private void setCountry(String country) {
        int i = cycleCounter;
        int i1 = i + 79;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.country = country;
        int i3 = i + 73;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 61 : 85) != 85) {
            try {
                int i4 = 12 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * An even cycleCounter + 45 picks 48 and the first branch, an odd one picks 25 and the second.
     * Both read the same field.
     */
    private String getCountry() {
        int i = cycleCounter + 45;
        stateCounter = i % 128;
        String str;
        if ((i % 2 == 0 ? 48 : 25) != 25) {
            str = this.country;
            try {
                ((JsBridge) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.country;
        }
        return str;
    }

    /**
     * Stores the value between two chained counter steps and has no parity branch.
     */
    private void setConnectionType(String connectionType) {
        int i = stateCounter + 87;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.connectionType = connectionType;
        int i3 = i1 + 117;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Declared as Object but returns the String field. cycleCounter ends as (stateCounter + 115) %
     * 128.
     */
    private Object getConnectionType() {
        int i = stateCounter;
        int i2 = i + 23;
        cycleCounter = i2 % 128;
        int i1 = i2 % 2;
        String str = this.connectionType;
        int i3 = i + 115;
        cycleCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * The value is stored before the parity of the chained sum i3 is tested. An odd i3 maps to 96
     * and returns normally.
     */
    private void setCarrier(String carrier) {
        int i = stateCounter + 13;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        this.carrier = carrier;
        int i3 = i1 + 25;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 75 : 96) != 96) {
            try {
                int i4 = 24 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * The field is read before the parity test, so both exits carry the same value.
     */
    private Object getCarrier() {
        int i = stateCounter + 123;
        int i1 = cycleCounter = i % 128;
        int i2 = i % 2;
        String str = this.carrier;
        int i3 = i1 + 47;
        stateCounter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return str;
        }
        try {
            ((JsBridge) null).superHashCode();
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a fresh object from the fields directly rather than through the getters, so the
     * counters move only once, at the end.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt skips a null value, so an unset descriptor is absent from the object instead
            // of appearing as JSON null.
            jSONObject.putOpt(JsonKeys.DEVICE_ID, deviceId);
            jSONObject.putOpt(JsonKeys.APP_VERSION, appVersion);
            jSONObject.putOpt(JsonKeys.OS_VERSION, osVersion);
            jSONObject.putOpt(JsonKeys.PLATFORM, platform);
            jSONObject.putOpt(JsonKeys.SDK_VERSION, sdkVersion);
            jSONObject.putOpt(JsonKeys.BUNDLE_ID, bundleId);
            jSONObject.putOpt(JsonKeys.LANGUAGE, language);
            jSONObject.putOpt(JsonKeys.TIMEZONE, timezone);
            jSONObject.putOpt(JsonKeys.COUNTRY, country);
        } catch (JSONException unused) {
        }
        // A JSONException from any put lands in the empty catch above. The keys added before it
        // are kept, and the partial object is still returned.
        int i = cycleCounter + 77;
        stateCounter = i % 128;
        int i1 = i % 2;
        return jSONObject;
    }

    // Maps the invoked name to one of the getters, setters or the JSON export.
    @Override
    public final Object invoke(String name, List<Object> args, ScriptEventSink eventSink) {
        // The String hash picks a candidate case. The equals check against the decoded name then
        // rejects other names that share that hash, leaving -1.
        int hashCode = name.hashCode();
        // Serves as the non-match or match flag in the ternaries of two cases below.
        int i = 1;
        // Codes 0 to 22 in even steps select setters, each paired with the getter one code higher,
        // and 24 selects toJson. Any other value, including -1, 43 and 121, falls to the default
        // case.
        int action;
        switch (hashCode) {
            case -2118395364:
                if (name.equals(decodeString("", true,
                        new int[]{}).intern())) {
                    // A match here only updates the counters and selects 7, the appVersion getter.
                    int i2 = cycleCounter + 89;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case -2061646392:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The ternary turns the equality into 45 or 40. Any result other than 45
                    // counts as no match.
                    if ((name.equals(decryptString((short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 1), 1390354991 - View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 229328465,
                            (byte) ExpandableListView.getPackedPositionType(0L), -19 - KeyEvent.keyCodeFromString(""))
                            .intern()) ? 45 : 40) != 45) {
                        action = -1;
                        break;
                    }
                    // After a match, an even stateCounter + 49 selects 12, setBundleId. An odd sum
                    // gives 121, which has no dispatch case, so the call ends by returning null.
                    int i2 = stateCounter + 49;
                    cycleCounter = i2 % 128;
                    action = i2 % 2 != 0 ? 121 : 12;
                    break;
                }
            case -1670022962:
                if (name.equals(decodeString("", true, new int[]{}).intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                {
                    short s1 = (short) Color.alpha(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Each decryptString argument combines a fixed offset with the result of a
                    // platform call. Every one of them feeds the decoding arithmetic, so none can
                    // be changed on its own.
                    if (name.equals(decryptString(s1, 1390354901 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 229328452,
                            (byte) (ViewConfiguration.getScrollBarSize() >> 8), Gravity.getAbsoluteGravity(0, 0) - 19)
                            .intern())) {
                        int i2 = cycleCounter + 25;
                        stateCounter = i2 % 128;
                        int i3 = i2 % 2;
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1585083924:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    short s1 = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int i2 = TextUtils.indexOf("", "", 0) + 1390354913;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // A match gives 0, which is not 1, and so selects 4, setLocale.
                    if ((name.equals(decryptString(s1, i2,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 229328464,
                            (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            View.resolveSizeAndState(0, 0, 0) - 19).intern()) ? 0 : 1) != 1) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1581443134:
                if (name.equals(decodeString("", true, new int[]{}).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                // A match yields 0 and selects 19, getCountry. A mismatch yields i, which is 1,
                // and leaves -1.
                if ((name.equals(decodeString("", false,
                        new int[]{}).intern()) ? 0 : i) != 0) {
                    action = -1;
                    break;
                }
                action = 19;
                break;
            case -1295434132:
                if (name.equals(decodeString("", false,
                        new int[]{}).intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A match selects 6, setAppVersion. Otherwise the code stays -1.
                    if (name.equals(decryptString((short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            1390354943 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            229328464 - View.MeasureSpec.getMode(0),
                            (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            -19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1027873480:
                if (name.equals(decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1390354971,
                        TextUtils.indexOf("", '0') + 229328465, (byte) Color.alpha(0),
                        -19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int i2 = stateCounter + 31;
                    cycleCounter = i2 % 128;
                    int i3 = i2 % 2;
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                // The equality is negated and then tested against zero. A match yields i, which is
                // 1 and non-zero, and selects 24, toJson.
                if ((!name.equals(decryptString((short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        ImageFormat.getBitsPerPixel(0) + 1390355038, View.resolveSizeAndState(0, 0, 0) + 229328465,
                        (byte) TextUtils.getCapsMode("", 0, 0), Color.alpha(0) - 19).intern()) ? 0 : i) != 0) {
                    int i2 = cycleCounter + 121;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                    action = 24;
                    break;
                }
                action = -1;
                break;
            case -841872307:
                // A match selects 2, setOsVersion.
                if (name.equals(decryptString((short) View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1390354887,
                        229328464 - KeyEvent.keyCodeFromString(""),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.getOffsetAfter("", 0) - 19).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case -587837303:
                if (name.equals(decodeString("",
                        false, new int[]{}).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -75693804:
                {
                    short s1 = (short) (TextUtils.indexOf("", '0', 0) + 1);
                    int i2 = 1390354880 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int i3 = 229328451 - TextUtils.indexOf("", '0', 0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptString(s1, i2, i3,
                            (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            -19 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        // A match chooses by the parity of stateCounter + 119. An odd sum gives 0,
                        // setDeviceId, and an even sum gives 1, getDeviceId.
                        int i4 = stateCounter + 119;
                        cycleCounter = i4 % 128;
                        if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                            action = 0;
                            break;
                        }
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 476302072:
                {
                    short s1 = (short) Color.alpha(0);
                    int i2 = TextUtils.lastIndexOf("", '0') + 1390355024;
                    int i3 = Color.green(0) + 229328452;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // A match selects 23, getCarrier.
                    if (name.equals(decryptString(s1, i2, i3, (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            -19 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        action = 23;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 684328276:
                {
                    short s1 = (short) Color.green(0);
                    int i2 = TextUtils.lastIndexOf("", '0', 0) + 1390355004;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i3 = 229328453 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    byte b = (byte) View.combineMeasuredStates(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decryptString(s1, i2, i3, b, -19 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        // After a match, an odd stateCounter + 25 selects 8, setPlatform, and an
                        // even one selects 13, getBundleId.
                        int i4 = stateCounter + 25;
                        cycleCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            action = 8;
                            break;
                        }
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1014959530:
                // 74 marks a match and selects 18, setCountry. 22 leaves -1.
                if ((name.equals(decodeString("", true,
                        new int[]{}).intern()) ? 74 : 22) != 22) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                // A match gives 1, skips the -1 branch and selects 9, getPlatform.
                if ((name.equals(decodeString("", true,
                        new int[]{}).intern()) ? 1 : 0) != 1) {
                    action = -1;
                    break;
                }
                action = 9;
                break;
            case 1243605525:
                if (name.equals(decodeString("",
                        false, new int[]{}).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                {
                    short s1 = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // 86 marks a match and selects 11, getSdkVersion.
                    if ((name.equals(decryptString(s1, 1390354982 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            229328451 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (byte) (-1 - TextUtils.lastIndexOf("", '0')),
                            -19 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()) ? 86 : 87) != 87) {
                        action = 11;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1390601082:
                if (name.equals(decodeString("", true, new int[]{}).intern())) {
                    int i2 = cycleCounter + 117;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                {
                    short s1 = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i2 = 1390354929 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int i3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 229328452;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptString(s1, i2, i3, (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            -18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                {
                    short s1 = (short) View.MeasureSpec.getSize(0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i2 = 1390354957 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int i3 = (ViewConfiguration.getScrollBarSize() >> 8) + 229328464;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decryptString(s1, i2, i3,
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0', 0, 0) - 18).intern())) {
                        // After a match, an odd stateCounter + 15 gives 43, which has no dispatch
                        // case. An even one gives 8, setPlatform.
                        int i4 = stateCounter + 15;
                        cycleCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            action = 43;
                            break;
                        }
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1951713542:
                {
                    short s1 = (short) (TextUtils.indexOf("", '0', 0) + 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    float minVolume = AudioTrack.getMinVolume();
                    // A match gives 1 and selects 15, getLanguage. The 24 here is only the
                    // mismatch marker and is unrelated to action 24.
                    if ((name.equals(decryptString(s1, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1390355014,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 229328452,
                            (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), View.resolveSize(0, 0) - 19).intern())
                            ? 1 : 24) != 1) {
                        action = -1;
                        break;
                    }
                    int i2 = stateCounter + 87;
                    cycleCounter = i2 % 128;
                    int i3 = i2 % 2;
                    action = 15;
                    break;
                }
            case 1984415776:
                {
                    short s1 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int i2 = TextUtils.indexOf("", '0', 0) + 1390354874;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // 28 marks a match and selects 0, setDeviceId. So two different names can lead
                    // to that setter.
                    if ((name.equals(decryptString(s1, i2, 229328465 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 19).intern()) ? 28 : 33) != 28) {
                        action = -1;
                        break;
                    }
                    action = 0;
                    break;
                }
            default:
                // A name whose hash is not listed never reaches a string comparison and always
                // ends as -1.
                action = -1;
                break;
        }
        // Setters break out of this switch and the method returns null below. Getters and toJson
        // return their values directly. Each setter takes the argument at index 0, typed as
        // String, through getArg.
        switch (action) {
            case 0:
                setDeviceId(getArg(args, 0, String.class));
                break;
            case 1:
                return getDeviceId();
            case 2:
                setOsVersion(getArg(args, 0, String.class));
                break;
            case 3:
                return getOsVersion();
            case 4:
                setLocale(getArg(args, 0, String.class));
                break;
            case 5:
                return getLocale();
            case 6:
                setAppVersion(getArg(args, 0, String.class));
                break;
            case 7:
                return getAppVersion();
            case 8:
                setPlatform(getArg(args, 0, String.class));
                break;
            case 9:
                return getPlatform();
            case 10:
                setSdkVersion(getArg(args, 0, String.class));
                break;
            case 11:
                return getSdkVersion();
            case 12:
                setBundleId(getArg(args, 0, String.class));
                break;
            case 13:
                return getBundleId();
            case 14:
                setLanguage(getArg(args, 0, String.class));
                break;
            case 15:
                return getLanguage();
            case 16:
                setTimezone(getArg(args, 0, String.class));
                break;
            case 17:
                return getTimezone();
            case 18:
                setCountry(getArg(args, 0, String.class));
                break;
            case 19:
                return getCountry();
            case 20:
                setConnectionType(getArg(args, 0, String.class));
                break;
            case 21:
                return getConnectionType();
            case 22:
                setCarrier(getArg(args, 0, String.class));
                break;
            case 23:
                return getCarrier();
            case 24:
                return toJson();
            default:
                break;
        }
        // Reached by every setter call and by any code that has no case, such as -1, 43 or 121.
        return null;
    }

    // Decodes an obfuscated string from the byte or short table, each char relative to the previous one.
    private static String decryptString(short s, int i, int i1, byte b, int i2) {
        String result;
        // All working values live in static fields of DeltaTableState, so the lock keeps
        // concurrent calls from mixing their positions and previous characters.
        synchronized (DeltaTableState.lock) {
            StringBuilder sb = new StringBuilder();
            int shift = shiftA;
            // length is i2 plus shiftA. A sum of exactly -1 means the real length is stored in the
            // table itself.
            int length = i2 + shift;
            int i5 = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // Reads the stored length at offsetA + i and adds the shift. The byte or short
                    // cast truncates the sum to that width before it widens back to int.
                    length = (byte) (bytes[offsetA + i] + shift);
                } else {
                    length = (short) (shortTable[offsetA + i] + shift);
                }
            }
            // A zero or negative length skips decoding, and an empty string is returned.
            if (length > 0) {
                // countA points at the last table entry of this string, and the loop walks
                // downward from it. When the length came from the table, the extra 1 makes the
                // walk stop just above the length entry. For length 4, entries offsetA+i+3 down to
                // offsetA+i+1 are read.
                DeltaTableState.countA = i + length - 2 + offsetA + (lengthFromTable != 0 ? 1 : i5);
                DeltaTableState.flagByte = b;
                // The first character comes from i1 plus offsetB, not from the table, so the loop
                // needs only length - 1 entries.
                DeltaTableState.flagChar = (char) (i1 + offsetB);
                sb.append(DeltaTableState.flagChar);
                DeltaTableState.separatorChar = DeltaTableState.flagChar;
                DeltaTableState.countB = 1;
                // Each later character is the previous one plus ((entry + s) xor b). For example,
                // a previous 97 and a masked delta of 2 give 99. The char cast wraps results
                // modulo 65536.
                while (DeltaTableState.countB < length) {
                    // byteTable is re-read on each pass and is used whenever it is non-null.
                    // shortTable serves only as the fallback.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaTableState.countA--];
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((byte) (value + s) ^ DeltaTableState.flagByte));
                    } else {
                        short value = shortTable[DeltaTableState.countA--];
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((short) (value + s) ^ DeltaTableState.flagByte));
                    }
                    sb.append(DeltaTableState.flagChar);
                    DeltaTableState.separatorChar = DeltaTableState.flagChar;
                    DeltaTableState.countB++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    // Decodes a slice of the char table: params are offset, length, subtracted shift and rotation.
    private static String decodeString(String str, boolean reverse, int[] params) {
        try {
            // getBytes with a charset name declares a checked UnsupportedEncodingException, which
            // is why the body is wrapped. A null str skips the flag stage below.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (TableSliceState.lock) {
                // params must hold at least four entries: offset, length, shift and rotation.
                // offset + length must lie inside charTable, or the copy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    // Each output character is twice the table character, plus 1 where the flag
                    // byte is 1, minus the previous output. For example, 50 with flag 1 and
                    // previous 0 gives 101. bytes must be at least length long.
                    TableSliceState.index = 0;
                    char c = '\0';
                    while (TableSliceState.index < length) {
                        if (bytes[TableSliceState.index] == 1) {
                            decoded[TableSliceState.index] = (char) ((chars[TableSliceState.index] << 1) + 1 - c);
                        } else {
                            decoded[TableSliceState.index] = (char) ((chars[TableSliceState.index] << 1) - c);
                        }
                        c = decoded[TableSliceState.index];
                        TableSliceState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab".
                // rotation must not exceed length, or the copies go out of range.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, and the order matters. "abcde" rotated by 2 and
                // then reversed gives "baedc", while reversing first gives "cbaed".
                if (reverse) {
                    char[] reversed = new char[length];
                    TableSliceState.index = 0;
                    while (TableSliceState.index < length) {
                        reversed[TableSliceState.index] = chars[length - TableSliceState.index - 1];
                        TableSliceState.index++;
                    }
                    chars = reversed;
                }
                // The shift is subtracted last from every character. For example, 'd' (100) with
                // shift 3 becomes 'a' (97).
                if (shift > 0) {
                    TableSliceState.index = 0;
                    while (TableSliceState.index < length) {
                        chars[TableSliceState.index] = (char) (chars[TableSliceState.index] - params[2]);
                        TableSliceState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves as an unchecked throw through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked, so a checked throwable passes through
        // undeclared. The RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        // Every call site in this class uses a null receiver, so the NullPointerException arises
        // before this body is entered.
        return super.hashCode();
    }
}
