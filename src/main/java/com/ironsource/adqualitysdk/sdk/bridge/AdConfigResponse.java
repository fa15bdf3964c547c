/*
 * Parses an ad configuration entry from JSON into a title, an ISAdQualityAdType, a nested JSON
 * object, a list of strings and two further strings. Each key comes from decodeString, which XORs
 * a slice of keyChars, and is interned before the lookup. The string values go through
 * StringCodec.decode. The ad type stays UNKNOWN unless its decoded text is non-empty, in which
 * case it is parsed as an integer and mapped with fromInt. The getters return the fields while
 * stepping the static counter and shiftKey values modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdConfigResponse {
    private String title;
    private ISAdQualityAdType adType;
    private JSONObject rawJson;
    private List<String> itemList;
    private String urlValue;
    private String extraValue;

    public AdConfigResponse(JSONObject jsonObject) {
        // adType is set first, so a missing or empty type field leaves it UNKNOWN.
        this.adType = ISAdQualityAdType.UNKNOWN;
        this.title = StringCodec.decode(jsonObject.optString(decodeString((char) (android.os.Process.getGidForName("") + 28052), TextUtils.indexOf("", "", 0) + 4, -1 - android.os.Process.getGidForName("")).intern()));
        String decode = StringCodec.decode(jsonObject.optString(decodeString((char) View.MeasureSpec.getSize(0), 5 - (byte) KeyEvent.getModifierMetaStateMask(), 4 - Color.alpha(0)).intern()));
        // A non-numeric value makes Integer.parseInt throw NumberFormatException, which escapes
        // the constructor.
        if (!TextUtils.isEmpty(decode)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(decode));
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // optJSONObject returns null when the key is missing or does not hold an object, so
        // rawJson may be null.
        this.rawJson = jsonObject.optJSONObject(decodeString((char) (TextUtils.indexOf("", "", 0) + 32321), 54 - AndroidCharacter.getMirror('0'), (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 10).intern());
        float complexFloat = TypedValue.complexToFloat(0);
        // A new empty ArrayList is passed along with the key, so each instance hands getStringList
        // its own list.
        this.itemList = JsonUtils.getStringList(jsonObject, decodeString((char) Gravity.getAbsoluteGravity(0, 0), Color.argb(0, 0, 0, 0) + 10, (complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1)) + 16).intern(), new ArrayList());
        // optString yields an empty string for a missing key, which is then given to
        // StringCodec.decode.
        this.urlValue = StringCodec.decode(jsonObject.optString(decodeString((char) ((android.os.Process.myPid() >> 22) + 31110), (ViewConfiguration.getWindowTouchSlop() >> 8) + 10, Gravity.getAbsoluteGravity(0, 0) + 26).intern()));
        this.extraValue = StringCodec.decode(jsonObject.optString(decodeString((char) (41114 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (ViewConfiguration.getEdgeSlop() >> 16) + 14, 36 - TextUtils.getTrimmedLength("")).intern()));
    }

    public final String getTitle() {
        int i = counter;
        int i2 = i + 1;
        shiftKey = i2 % 128;
        int i3 = i2 % 2;
        String str = title;
        int i4 = i + 53;
        shiftKey = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Returns adType, which is UNKNOWN when no type value was present, while stepping counter
     * modulo 128.
     */
    public final ISAdQualityAdType getAdType() {
        int i = shiftKey + 27;
        counter = i % 128;
        ISAdQualityAdType iSAdQualityAdType;
        if (i % 2 != 0) {
            iSAdQualityAdType = adType;
        } else {
            iSAdQualityAdType = adType;
            Object[] objArr = null;
            int length = objArr.length;
        }
        return iSAdQualityAdType;
    }

    public final JSONObject getRawJson() {
        int i = shiftKey;
        int i2 = i + 109;
        counter = i2 % 128;
        int i3 = i2 % 2;
        JSONObject jSONObject = rawJson;
        int i4 = i + 85;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return jSONObject;
    }

    /**
     * Returns the list built by JsonUtils.getStringList and steps shiftKey twice.
     */
    public final List<String> getItemList() {
        int i = counter;
        int i2 = i + 111;
        shiftKey = i2 % 128;
        int i3 = i2 % 2;
        List<String> list;
        if (i3 == 0) {
            list = itemList;
        } else {
            list = itemList;
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i4 = i + 57;
        shiftKey = i4 % 128;
        boolean z = i4 % 2 != 0;
        Object obj = null;
        if (z) {
            obj.hashCode();
        }
        return list;
    }

    public final String getUrlValue() {
        int i = shiftKey;
        int i2 = i + 73;
        counter = i2 % 128;
        int i3 = i2 % 2;
        String str = urlValue;
        int i4 = i + 47;
        counter = i4 % 128;
        boolean z = i4 % 2 != 0;
        return str;
    }

    public final String getExtraValue() {
        int i = shiftKey;
        int i2 = i + 17;
        counter = i2 % 128;
        String str;
        if (i2 % 2 == 0) {
            str = extraValue;
            int i3 = 25 / 0;
        } else {
            str = extraValue;
        }
        int i4 = i + 73;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * These static fields are stepped by every getter and kept within 0 to 127.
     */
    private static int counter = 1;
    private static int shiftKey = 0;
    private static char[] keyChars = {};
    /**
     * keySeed is multiplied by the char position in decodeString, and only the low 16 bits of each
     * XOR result survive the char cast.
     */
    private static long keySeed = 1494762370501710629L;

    // Decodes an obfuscated lookup key by XOR-ing a slice of keyChars with the index-scaled seed and c.
    private static String decodeString(char c, int i, int i2) {
        String str;
        // The lock guards IndexedXorState.counter, which the loop uses as its shared index.
        synchronized (IndexedXorState.lock) {
            char[] cArr = keyChars;
            char[] cArr2 = new char[i];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < i) {
                // Each output char is position * keySeed XOR c XOR keyChars[position + i2],
                // truncated to 16 bits. At position 0 the seed term is zero, so the first char is
                // just c ^ keyChars[i2]. The reads require i2 + i to be no more than
                // keyChars.length.
                cArr2[IndexedXorState.counter] = (char) ((IndexedXorState.counter * keySeed) ^ c ^ cArr[IndexedXorState.counter + i2]);
                IndexedXorState.counter++;
            }
            str = new String(cArr2);
        }
        return str;
    }
}
