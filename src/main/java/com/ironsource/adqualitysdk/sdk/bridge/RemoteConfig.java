/*
 * Parses one configuration entry from a JSON object into a name, a label, an enabled flag, tag
 * strings, AdConfigResponse items, a map of AdConfigFlags and a map of ActionInvoker sections, and
 * exposes them through getters. The JSON keys are not literals: decryptString rebuilds each one
 * from the static table, and the result is interned before the lookup. Lists and maps come from
 * JsonUtils helpers with a reader for each element, and pass through nonNullList or nonNullMap
 * before being stored. The static counters sequenceA and sequenceB are shared by all instances,
 * and each getter and both helpers advance them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfig {
    /**
     * Tables read by decryptString. byteTable is set in the static block, and shortTable is read
     * only when byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    /**
     * keyBase is added to a count to give a length, charOffset to a start value to give the first
     * character, and indexOffset to an index to give a table position.
     */
    private static int keyBase;
    private static int charOffset;
    private static int indexOffset;
    private String label;
    private boolean enabled;
    private String name;
    private List<String> tags;
    private List<AdConfigResponse> items;
    private Map<String, AdConfigFlags> entries;
    private Map<String, ActionInvoker> sections;
    /**
     * Each update takes a sum modulo 128, so the counters stay in 0..127.
     */
    private static int sequenceB;
    private static int sequenceA;

    /**
     * alias goes only to SectionFactory, so every ActionInvoker gets it. key becomes the name
     * after StringCodec.decode.
     */
    public RemoteConfig(String alias, String key, JSONObject data) {
        name = StringCodec.decode(key);
        // The decryptString arguments mix constants with platform calls. A term such as (x < 0 ?
        // -1 : x == 0 ? 0 : 1) is the sign of x, so it moves its constant by -1, 0 or 1.
        short labelShift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        label = StringCodec.decode(data.optString(decryptString(labelShift,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 2070881192,
                ExpandableListView.getPackedPositionGroup(0L) - 1763957816,
                (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 23), -64 - TextUtils.indexOf("", '0', 0, 0)).intern()));
        float minVolume = AudioTrack.getMinVolume();
        // optBoolean leaves enabled false when the key is absent.
        enabled = data.optBoolean(decryptString((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                -2070881186 - View.getDefaultSize(0, 0), -1763957835 - TextUtils.indexOf("", '0', 0, 0),
                (byte) (45 - TextUtils.indexOf("", "", 0)), -63 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                .intern());
        short tagsShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int tagsIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) - 2070881178;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        // Each element of the tags array is decoded by StringListReader.
        tags = nonNullList(JsonUtils.mapJsonArray(data.optJSONArray(decryptString(tagsShift, tagsIndex,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1763957823,
                (byte) (51 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)),
                -63 - KeyEvent.keyCodeFromString("")).intern()), new StringListReader()));
        short itemsShift = (short) Drawable.resolveOpacity(0, 0);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int itemsIndex = -2070881170 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
        int itemsStart = -1763957816 - TextUtils.indexOf("", "");
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        // One AdConfigResponse is built for each array element by ItemArrayReader.
        items = nonNullList(JsonUtils.mapJsonArray(data.optJSONArray(decryptString(itemsShift, itemsIndex, itemsStart,
                (byte) (-116 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) - 64).intern()), new ItemArrayReader()));
        short entriesShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float minVolume1 = AudioTrack.getMinVolume();
        int entriesIndex = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 2070881166;
        int entriesStart = -1763957830 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte entriesMask = (byte) (-48 - (android.os.Process.myPid() >> 22));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each key of the object maps to an AdConfigFlags from AdConfigFlagsReader.
        entries = nonNullMap(JsonUtils.mapJsonObject(data.optJSONObject(decryptString(entriesShift, entriesIndex, entriesStart, entriesMask,
                -63 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()), new AdConfigFlagsReader()));
        // Each key maps to an ActionInvoker that carries alias.
        sections = nonNullMap(JsonUtils.mapJsonObject(data.optJSONObject(decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                -2070881161 - TextUtils.lastIndexOf("", '0'), (ViewConfiguration.getScrollBarSize() >> 8) - 1763957822,
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 109),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 63).intern()),
                new SectionFactory(alias)));
    }

    static {
        // The counters start at sequenceA 0 and sequenceB 1.
        sequenceB = 1;
        sequenceA = 0;
        RemoteConfig.keyBase = 62;
        RemoteConfig.charOffset = 1763957931;
        RemoteConfig.indexOffset = 2070881191;
        RemoteConfig.byteTable = new byte[]{-57, 26, -30, -20, 21, -54, 60, 47, -62, -45, 44, 60, 44, -55, 51, 63, 49, -57, 58, -54, -57, 119, -115, -125, 126, -56, 47, -42, -39, 63, -63, -55, -100, 102, -108, 103, -100, 107};
    }

    /**
     * A non-null list is returned unchanged. Starting from sequenceA 0, next is 83, so sequenceB
     * becomes 83.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        int next = sequenceA + 83;
        sequenceB = next % 128;
        int parity = next % 2;
        if ((list != null ? 11 : 60) != 11) {
            // For null input a new ArrayList is made, and sequenceA becomes (sequenceB + 39) %
            // 128.
            ArrayList<T> arrayList = new ArrayList<>();
            int step = sequenceB + 39;
            sequenceA = step % 128;
            if ((step % 2 != 0 ? 91 : 63) != 91) {
                return arrayList;
            }
            try {
                ((RemoteConfig) null).superHashCode();
                return arrayList;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * A non-null map is returned unchanged after sequenceB is set to (sequenceA + 13) % 128, which
     * gives 13 from sequenceA 0.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        if ((map != null ? 0 : 1) != 1) {
            int next = sequenceA + 13;
            sequenceB = next % 128;
            int parity = next % 2;
            return map;
        }
        // For null input a new HashMap is made, and sequenceB becomes (sequenceA + 17) % 128.
        HashMap<K, V> hashMap = new HashMap<>();
        int next = sequenceA + 17;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 33 : 45) != 45) {
            try {
                ((RemoteConfig) null).superHashCode();
                return hashMap;
            } catch (Throwable e) {
                throw e;
            }
        }
        return hashMap;
    }

    /**
     * Both updates start from one read of sequenceB, so only base + 97 remains in sequenceA. With
     * sequenceB at 83, that is 180 % 128 = 52.
     */
    public final String getName() {
        int base = sequenceB;
        int next = base + 65;
        sequenceA = next % 128;
        int parity = next % 2;
        String s = this.name;
        int after = base + 97;
        sequenceA = after % 128;
        int afterParity = after % 2;
        return s;
    }

    /**
     * sequenceB is set to (sequenceA + 51) % 128 before the label is read.
     */
    public final String getLabel() {
        int next = sequenceA + 51;
        sequenceB = next % 128;
        String s;
        if ((next % 2 == 0 ? 92 : 70) != 92) {
            s = this.label;
        } else {
            s = this.label;
            try {
                int unused = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    /**
     * Both updates use the sequenceA read on entry, so base + 11 is what remains in sequenceB.
     * From 52, that gives 63.
     */
    public final boolean isEnabled() {
        int base = sequenceA;
        int next = base + 45;
        sequenceB = next % 128;
        boolean z;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            z = this.enabled;
        } else {
            z = this.enabled;
            try {
                int unused = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 11;
        sequenceB = base % 128;
        if ((base % 2 == 0 ? 1 : 0) != 1) {
            return z;
        }
        try {
            int unused = 73 / 0;
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The later update, sequenceB + 75, is what remains in sequenceA.
     */
    public final List<String> getTags() {
        int base = sequenceB;
        int next = base + 59;
        sequenceA = next % 128;
        List<String> list;
        if ((next % 2 != 0 ? 93 : 22) != 93) {
            list = this.tags;
        } else {
            list = this.tags;
            try {
                int unused = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        base += 75;
        sequenceA = base % 128;
        if ((base % 2 != 0 ? 26 : 96) != 26) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Map<String, ActionInvoker> getSections() {
        int next = sequenceA + 89;
        sequenceB = next % 128;
        Map<String, ActionInvoker> map;
        if ((next % 2 == 0 ? 24 : 53) != 24) {
            map = this.sections;
        } else {
            map = this.sections;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    public final List<AdConfigResponse> getItems() {
        int next = sequenceB + 81;
        sequenceA = next % 128;
        List<AdConfigResponse> list;
        if ((next % 2 != 0 ? 80 : 47) != 80) {
            list = this.items;
        } else {
            list = this.items;
            try {
                ((RemoteConfig) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * sequenceB is recomputed from sequenceA + 61, which overwrites the first update.
     */
    public final Map<String, AdConfigFlags> getEntries() {
        int next = sequenceA + 1;
        sequenceB = next % 128;
        Map<String, AdConfigFlags> map;
        if ((next % 2 == 0 ? 10 : 7) != 7) {
            map = this.entries;
            try {
                ((RemoteConfig) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            map = this.entries;
        }
        int after = sequenceA + 61;
        sequenceB = after % 128;
        int parity = after % 2;
        return map;
    }

    // Rebuilds a string from the encoded table, walking it backwards from the computed start index.
    private static String decryptString(short shift, int index, int start, byte mask, int count) {
        String result;
        // The decode works on static fields of DeltaTableState, so the lock stops concurrent calls
        // from corrupting each other's state.
        synchronized (DeltaTableState.lock) {
            StringBuilder sb = new StringBuilder();
            // length = count + keyBase. With keyBase 62, a count of -63 gives -1, and the length
            // is then read from the table instead.
            int base = RemoteConfig.keyBase;
            int length = count + base;
            int zero = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] table = RemoteConfig.byteTable;
                if (table != null) {
                    // The entry at indexOffset + index plus keyBase is cast to byte, so it falls
                    // in -128..127. A result of 0 or less gives an empty string.
                    length = (byte) (table[RemoteConfig.indexOffset + index] + base);
                } else {
                    length = (short) (RemoteConfig.shortTable[RemoteConfig.indexOffset + index] + base);
                }
            }
            if (length > 0) {
                // countA starts at the highest entry to read and moves down one per character. For
                // a count-given length 3, it reads indexOffset + index + 1, then indexOffset +
                // index. A table-given length adds 1, so the length entry itself is never read.
                DeltaTableState.countA = index + length - 2 + RemoteConfig.indexOffset + (lengthFromTable != 0 ? 1 : zero);
                DeltaTableState.flagByte = mask;
                // The first character is start + charOffset, cut to 16 bits by the char cast.
                DeltaTableState.flagChar = (char) (start + RemoteConfig.charOffset);
                sb.append(DeltaTableState.flagChar);
                DeltaTableState.separatorChar = DeltaTableState.flagChar;
                DeltaTableState.countB = 1;
                // Each later character is the previous one plus ((entry + shift) ^ mask). The sum
                // is cut to a byte or short before the XOR, and the char cast wraps the total. A
                // previous char of 65 and a term of 2 give 67.
                while (DeltaTableState.countB < length) {
                    byte[] table = RemoteConfig.byteTable;
                    if (table != null) {
                        byte value = table[DeltaTableState.countA--];
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((byte) (value + shift) ^ DeltaTableState.flagByte));
                    } else {
                        short value = RemoteConfig.shortTable[DeltaTableState.countA--];
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((short) (value + shift) ^ DeltaTableState.flagByte));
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

    private int superHashCode() {
        return super.hashCode();
    }
}
