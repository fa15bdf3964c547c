/*
 * Reads four strings and one boolean from a JSON configuration object into fields. Each lookup key
 * is built by decodeString from a length, a rotation, a reverse flag and a shift, all computed
 * from framework calls, and is interned before the opt lookup. A null object leaves every string
 * null and enabled false, while a present object with missing keys yields empty strings and false.
 * The getters return the stored fields and step the static counter and sequence values modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdConfigParams {
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;
    private String tokenValue;
    private boolean enabled;

    public AdConfigParams(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.primaryValue = jsonObject.optString(decodeString(Drawable.resolveOpacity(0, 0) + 7, "", false, ExpandableListView.getPackedPositionChild(0L) + 4, 187 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
            this.secondaryValue = jsonObject.optString(decodeString(TextUtils.getCapsMode("", 0, 0) + 6, "", false, 4 - View.combineMeasuredStates(0, 0), 186 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
            this.tertiaryValue = jsonObject.optString(decodeString(4 - TextUtils.lastIndexOf("", '0', 0), "", false, 5 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 187).intern());
            int length = 7 - KeyEvent.getDeadChar(0, 0);
            int rotation = 3 - Color.green(0);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // Only this key is built with the reverse flag set, and its shift is 187 minus the
            // sign of the elapsed CPU time.
            this.tokenValue = jsonObject.optString(decodeString(length, "", true, rotation, 187 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))).intern());
            this.enabled = jsonObject.optBoolean(decodeString(9 - ExpandableListView.getPackedPositionChild(0L), "", false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 8, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 181).intern());
        }
    }

    /**
     * Returns primaryValue, which is null when the constructor was given a null object.
     */
    public final String getPrimaryValue() {
        int i = counter + 99;
        sequence = i % 128;
        String str;
        if (i % 2 == 0) {
            str = primaryValue;
            int i2 = 5 / 0;
        } else {
            str = primaryValue;
        }
        return str;
    }

    public final String getSecondaryValue() {
        int i = counter;
        int i2 = i + 39;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        String str = secondaryValue;
        int i4 = i + 103;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public final String getTertiaryValue() {
        int i = counter + 73;
        int i2 = i % 128;
        sequence = i2;
        int i3 = i % 2;
        String str = tertiaryValue;
        int i4 = i2 + 31;
        counter = i4 % 128;
        boolean z = i4 % 2 != 0;
        Object obj = null;
        if (z) {
            obj.hashCode();
        }
        return str;
    }

    /**
     * Works like the other getters, except that it reads sequence and writes counter.
     */
    public final String getTokenValue() {
        int i = this.sequence;
        int i2 = i + 121;
        this.counter = i2 % 128;
        int i3 = i2 % 2;
        String str = tokenValue;
        int i4 = i + 41;
        this.counter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    public final boolean isEnabled() {
        int i = counter;
        int i2 = i + 29;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        boolean z = enabled;
        int i4 = i + 9;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    /**
     * These static fields are shared by every instance and stepped by each getter.
     */
    private static int sequence = 1;
    private static int counter = 0;

    // Decodes an obfuscated lookup key: shifts each char, rotates by i2 and optionally reverses.
    private static String decodeString(int i, String str, boolean z, int i2, int i3) {
        String str2;
        // charArray must hold at least i chars, since the shift loop reads indices 0 to i - 1.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock serialises use of the shared DecodeState offset, radix and index fields.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i];
            DecodeState.offset = 0;
            while (DecodeState.offset < i) {
                DecodeState.radix = charArray[DecodeState.offset];
                // Each char is raised by i3 and then lowered by shiftKey. For example, 100 with i3
                // = 187 becomes 100 + 187 - 78 = 209.
                cArr[DecodeState.offset] = (char) (DecodeState.radix + i3);
                cArr[DecodeState.offset] = (char) (cArr[DecodeState.offset] - shiftKey);
                DecodeState.offset++;
            }
            // This rotates the array left by i2 through a copy, so abcde with i2 = 2 gives cdeab.
            // i2 must not exceed i, or arraycopy throws.
            if (i2 > 0) {
                DecodeState.index = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - DecodeState.index, DecodeState.index);
                System.arraycopy(cArr2, DecodeState.index, cArr, 0, i - DecodeState.index);
            }
            // Reversal runs after the rotation, so cdeab would become baedc.
            if (z) {
                char[] cArr3 = new char[i];
                DecodeState.offset = 0;
                while (DecodeState.offset < i) {
                    int i7 = (i - DecodeState.offset) - 1;
                    cArr3[DecodeState.offset] = cArr[i7];
                    DecodeState.offset++;
                }
                cArr = cArr3;
            }
            str2 = new String(cArr);
        }
        return str2;
    }

    /**
     * shiftKey is subtracted from every shifted char, and static initialisation sets it before any
     * constructor can call decodeString.
     */
    private static int shiftKey = 78;
}
