/*
 * Provides a prefix, a suffix and a separator that are each built by a decode routine identical to
 * the one in DeviceIdentity, using this class's own masks. The static block calls initMasks before
 * any decode, and instance field initializers run after static initialization, so the instance
 * strings always see the masks already set. withPrefix and withSuffix both go through join, which
 * puts a freshly decoded delimiter between the two parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class EncodedStrings {
    private static char charMask;
    private static int intMask;
    private static long longMask;

    /**
     * Each of these three fields is decoded once for each instance and interned, so equal results
     * from different instances are the same String object.
     */
    private String prefix = decode((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
            "",
            "", -1901284609 - (android.os.Process.myPid() >> 22), "")
            .intern();
    private String suffix = decode((char) TextUtils.getOffsetBefore("", 0),
            "",
            "", View.resolveSize(0, 0) - 2046056536, "").intern();
    private String separator = decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
            "",
            "", Color.blue(0) + 738156328, "").intern();

    static {
        // This has to run before the decode below, because static mask fields read as zero until
        // they are assigned.
        initMasks();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 38539),
                "",
                "", TextUtils.getOffsetBefore("", 0) + 1182044628, "")
                .intern();
    }

    public EncodedStrings() {
        decode((char) (64189 - Color.argb(0, 0, 0, 0)),
                "",
                "", 1484462421 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                "").intern();
    }

    public final String withPrefix(String string) {
        return join(prefix, string);
    }

    /**
     * join puts its first argument first, so the result is the suffix, then the delimiter, then
     * the given string.
     */
    public final String withSuffix(String string) {
        return join(suffix, string);
    }

    // Joins both parts with a decoded delimiter; a null part counts as empty.
    private static String join(String first, String second) {
        StringBuilder builder = new StringBuilder();
        if (first == null) {
            first = "";
        }
        // The delimiter is decoded again on every call and interned, so repeated joins share one
        // delimiter instance.
        return builder.append(first)
                .append(decode((char) (Color.rgb(0, 0, 0) + 16793567), "", "",
                ExpandableListView.getPackedPositionChild(0L) - 1585964270, "").intern())
                .append(second != null ? second : "").toString();
    }

    public final String getSeparator() {
        return separator;
    }

    public final String getPrefix() {
        return prefix;
    }

    /**
     * Decoded on each call instead of being cached in a field; interning makes repeated calls
     * return the same String instance.
     */
    public static String getDefaultKey() {
        return decode((char) (64188 - ExpandableListView.getPackedPositionChild(0L)),
                "",
                "", (android.os.Process.myTid() >> 22) + 1484462421, "")
                .intern();
    }

    // Decodes an obfuscated string constant using the shared cipher state.
    private static String decode(char seed, String data, String key, int keyOffset, String seedKey) {
        char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // Shares the lock and the index fields in DecoderState with the decoder in DeviceIdentity,
        // so decodes in either class run one at a time.
        synchronized (DecoderState.lock) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                int carryIndex = (DecoderState.index + 2) % 4;
                int stateIndex = (DecoderState.index + 3) % 4;
                DecoderState.value = (char) ((state[DecoderState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = DecoderState.value;
                int position = DecoderState.index;
                char encoded = dataChars[DecoderState.index];
                decoded[position] = (char) (int) (state[stateIndex] ^ encoded ^ longMask ^ intMask ^ charMask);
                DecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Package-visible and callable again; because decode casts its result to char, only the low 16
     * bits of longMask affect decoded text.
     */
    static void initMasks() {
        longMask = 3201491059165449723L;
        intMask = 0;
        charMask = '\0';
    }
}
