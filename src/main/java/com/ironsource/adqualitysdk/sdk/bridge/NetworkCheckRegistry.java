/*
 * Builds a fixed, ordered registry that maps names (computed by two string decoders at class load)
 * to one or more NetworkCheck variants, and answers whether a name is available by probing if a
 * variant's SDK class can be loaded. The static block calls initTables first, because both
 * decoders read the tables and keys it sets. Each decoder keeps its working values in static
 * fields of a holder class and locks on that holder, so concurrent decodes cannot interleave. The
 * public queries only read the map after it has been wrapped as unmodifiable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetworkCheckRegistry {

    /**
     * Read by decodeRaw only when byteTable is null; initTables never assigns it and does set
     * byteTable, so the byte branch is the one taken.
     */
    private static short[] shortTable;
    /**
     * Added to each caller's intOffset to form the table index where a decoded string's data
     * begins.
     */
    private static int baseOffset;
    /**
     * Added to decodeRaw's record argument to give the string length; a sum of exactly -1 means
     * the length is read from the table instead.
     */
    private static int stepKey;
    /**
     * Added to baseDelta to give the first character of a decodeRaw result, which does not come
     * from the table.
     */
    private static int charBase;
    private static byte[] byteTable;

    /**
     * longKey, intKey and keyChar are XORed into every character decodeKeyed produces, after the
     * keystream value.
     */
    private static long longKey;
    private static int intKey;
    private static char keyChar;

    /**
     * Insertion order is kept, so getRegisteredNames lists names in the order the static block
     * registers them.
     */
    private static Map<String, List<? extends NetworkCheck>> checksByName;

    static {
        // Must come before any decode call; the fields above have no initializers and hold their
        // defaults until this runs.
        initTables();

        Map<String, List<? extends NetworkCheck>> map = new LinkedHashMap<>();
        // Each key is decoded and interned; if two keys decode to the same text, the later put
        // replaces the earlier entry.
        map.put(decodeKeyed((char) (1178 - View.resolveSize(0, 0)), "", "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2086921017, "").intern(), asCheckList(new UnnamedNetworkCheck1()));
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeRaw((short) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 4), -1965684379 - (android.os.Process.getThreadPriority(0) + 20 >> 6), -1926432112 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6), Drawable.resolveOpacity(0, 0) - 60).intern(), asCheckList(new UnnamedNetworkCheck2()));
        map.put(decodeKeyed((char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", "", -1 - TextUtils.indexOf("", '0', 0), "").intern(), asCheckList(new AmazonCheck()));
        float maxVolume1 = AudioTrack.getMaxVolume();
        float complexToFloat = TypedValue.complexToFloat(0);
        // Registers two variants under one name; getChecks returns whichever of them load, in this
        // listed order.
        map.put(decodeKeyed((char) (1 - (maxVolume1 > 0.0f ? 1 : maxVolume1 == 0.0f ? 0 : -1)), "", "", (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 2003775792, "").intern(), asCheckList(new UnnamedNetworkCheck4.AlternateCheck(), new UnnamedNetworkCheck4.AbsentCheck()));
        map.put(decodeKeyed((char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", "", TextUtils.getCapsMode("", 0, 0), "").intern(), asCheckList(new UnnamedNetworkCheck5()));
        map.put(decodeKeyed((char) KeyEvent.keyCodeFromString(""), "", "", View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), asCheckList(new ChartboostCheck()));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        map.put(decodeRaw((short) (93 - Gravity.getAbsoluteGravity(0, 0)), -1982461586 - Color.rgb(0, 0, 0), (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) - 1926432108, (byte) (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 60).intern(), asCheckList(new UnnamedNetworkCheck7()));
        map.put(decodeRaw((short) (Drawable.resolveOpacity(0, 0) - 16), -1965684362 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getOffsetAfter("", 0) - 1926432108, (byte) (android.os.Process.myTid() >> 22), -60 - Color.argb(0, 0, 0, 0)).intern(), asCheckList(new UnnamedNetworkCheck8()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeRaw((short) -TextUtils.indexOf("", '0', 0), (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1965684356, TextUtils.indexOf("", '0', 0, 0) - 1926432107, (byte) KeyEvent.getDeadChar(0, 0), -60 - View.combineMeasuredStates(0, 0)).intern(), asCheckList(new FiveCheck()));
        map.put(decodeRaw((short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 115), (ViewConfiguration.getFadingEdgeLength() >> 16) - 1965684349, -1926432107 - Long.compare(SystemClock.elapsedRealtime(), 0L), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), KeyEvent.normalizeMetaState(0) - 60).intern(), asCheckList(new FyberCheck()));
        map.put(decodeKeyed((char) (View.MeasureSpec.getSize(0) + 56603), "", "", TextUtils.getOffsetAfter("", 0), "").intern(), asCheckList(new GdtCheck()));
        map.put(decodeKeyed((char) (56573 - View.resolveSize(0, 0)), "", "", ViewConfiguration.getFadingEdgeLength() >> 16, "").intern(), asCheckList(new HyprMXCheck()));
        map.put(decodeKeyed((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "", 1004127475 - View.MeasureSpec.getSize(0), "").intern(), asCheckList(new UnnamedNetworkCheck13()));
        map.put(decodeRaw((short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35), (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1965684344, (ViewConfiguration.getJumpTapTimeout() >> 16) - 1926432105, (byte) (-1 - MotionEvent.axisFromString("")), Long.compare(SystemClock.uptimeMillis(), 0L) - 61).intern(), asCheckList(new UnnamedNetworkCheck14()));
        map.put(decodeRaw((short) (-80 - (ViewConfiguration.getTapTimeout() >> 16)), Color.alpha(0) - 1965684334, -1926432101 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (1 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)), -60 - TextUtils.indexOf("", "")).intern(), asCheckList(new MaioCheck()));
        float complexToFloat1 = TypedValue.complexToFloat(0);
        float length = PointF.length(0.0f, 0.0f);
        map.put(decodeRaw((short) ((complexToFloat1 > 0.0f ? 1 : complexToFloat1 == 0.0f ? 0 : -1) + 7), Color.green(0) - 1965684330, -1926432101 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (ViewConfiguration.getTouchSlop() >> 8) - 60).intern(), asCheckList(new ContextHelper.AlternateCheck(), new ContextHelper.AbsentCheck()));
        float length1 = PointF.length(0.0f, 0.0f);
        map.put(decodeRaw((short) (-14 - (length1 > 0.0f ? 1 : length1 == 0.0f ? 0 : -1)), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1965684322, View.resolveSize(0, 0) - 1926432101, (byte) View.MeasureSpec.getMode(0), -60 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), asCheckList(new UnnamedNetworkCheck17()));
        map.put(decodeRaw((short) (121 - (ViewConfiguration.getScrollBarSize() >> 8)), -1965684315 - View.combineMeasuredStates(0, 0), -1926432101 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) TextUtils.getOffsetAfter("", 0), -16777276 - Color.rgb(0, 0, 0)).intern(), asCheckList(new PresageCheck()));
        map.put(decodeRaw((short) (TextUtils.getOffsetAfter("", 0) - 16), Long.compare(SystemClock.uptimeMillis(), 0L) - 1965684308, -1926432100 - TextUtils.indexOf("", '0', 0, 0), (byte) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), -60 - TextUtils.indexOf("", "", 0)).intern(), asCheckList(new UnnamedNetworkCheck19()));
        map.put(decodeKeyed((char) (1 - Long.compare(SystemClock.uptimeMillis(), 0L)), "", "", (ViewConfiguration.getTouchSlop() >> 8) - 46666003, "").intern(), asCheckList(new UnnamedNetworkCheck20()));
        float length2 = PointF.length(0.0f, 0.0f);
        map.put(decodeRaw((short) (View.resolveSizeAndState(0, 0, 0) + 63), -1965684302 - (length2 > 0.0f ? 1 : length2 == 0.0f ? 0 : -1), View.MeasureSpec.getSize(0) - 1926432095, (byte) (-1 - android.os.Process.getGidForName("")), -60 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), asCheckList(new SmaatoCheck()));
        map.put(decodeRaw((short) (View.combineMeasuredStates(0, 0) - 33), -1965684296 - (android.os.Process.myPid() >> 22), -1926432095 - View.getDefaultSize(0, 0), (byte) Gravity.getAbsoluteGravity(0, 0), -61 - TextUtils.indexOf("", '0', 0, 0)).intern(), asCheckList(new UnnamedNetworkCheck22()));
        map.put(decodeKeyed((char) (TextUtils.indexOf("", "") + 46930), "", "", -1 - TextUtils.lastIndexOf("", '0', 0), "").intern(), asCheckList(new TapjoyCheck()));
        map.put(decodeRaw((short) (42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (ViewConfiguration.getPressedStateDuration() >> 16) - 1965684284, -1926432094 - Color.red(0), (byte) (ViewConfiguration.getLongPressTimeout() >> 16), -60 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), asCheckList(new UnnamedNetworkCheck24()));
        map.put(decodeRaw((short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 92), TextUtils.indexOf("", '0', 0, 0) - 1965684276, -1926432092 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte) TextUtils.indexOf("", "", 0, 0), -60 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), asCheckList(new UnnamedNetworkCheck25(), new UnnamedNetworkCheck25.AlternateCheck()));
        map.put(decodeKeyed((char) (25815 - TextUtils.getOffsetAfter("", 0)), "", "", KeyEvent.normalizeMetaState(0), "").intern(), asCheckList(new UnnamedNetworkCheck26.AbsentCheck(), new UnnamedNetworkCheck26.AlternateCheck()));
        map.put(decodeKeyed((char) (45065 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern(), asCheckList(new YandexCheck()));
        // Wrapped so no caller can add or remove names after class initialization.
        checksByName = Collections.unmodifiableMap(map);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so the variant lists
     * cannot grow or shrink.
     */
    private static List<? extends NetworkCheck> asCheckList(NetworkCheck... cs) {

        return Arrays.asList(cs);
    }

    /**
     * Returns a fresh copy in registration order, so the caller may change it without touching the
     * registry.
     */
    static List<String> getRegisteredNames() {

        return new ArrayList<>(checksByName.keySet());
    }

    /**
     * An unknown name gives null and returns false; a known name is true when at least one of its
     * variants loads.
     */
    static boolean isRegistered(String key) {

        List<? extends NetworkCheck> variants = checksByName.get(key);
        if (variants == null) return false;
        return anyAvailable(variants);
    }

    /**
     * Unlike isRegistered, there is no null check here: the name must be registered, because an
     * unknown name makes the loop dereference null and throw NullPointerException. A known name
     * whose variants all fail to load yields an empty list.
     */
    static List<NetworkCheck> getChecks(String key) {

        List<NetworkCheck> out = new ArrayList<>();
        for (NetworkCheck check : checksByName.get(key)) {
            if (isClassAvailable(check)) out.add(check);
        }
        return out;
    }

    static String getDecodedLabel() {
        // Decoded again on every call; intern makes each call return the same canonical String
        // instance.
        return decodeRaw((short) (TextUtils.indexOf("", "") + 56), -1965684395 - TextUtils.indexOf("", '0'), (byte) KeyEvent.getModifierMetaStateMask() - 1926432112, (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), (ViewConfiguration.getWindowTouchSlop() >> 8) - 60).intern();
    }

    static NetworkCheck createDefaultCheck() {

        // Builds a new instance on each call rather than sharing one.
        return new DefaultCheck();
    }

    /**
     * Stops at the first variant that loads; an empty list gives false.
     */
    private static boolean anyAvailable(List<? extends NetworkCheck> list) {
        for (NetworkCheck c : list) {
            if (isClassAvailable(c)) return true;
        }
        return false;
    }

    // A check counts as available when its probe (direct call or class lookup) does not throw.
    public static boolean isClassAvailable(NetworkCheck check) {
        // DirectClassProbe decides which probe runs. Catching Throwable rather than Exception also
        // treats errors thrown while linking a missing class as unavailable instead of letting
        // them escape.
        try {
            if (DirectClassProbe.isEnabled()) {
                check.getSdkClass();
            } else {
                Class.forName(check.getSdkClassName());
            }
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    // Decodes a string by walking the lookup table backwards from the computed offset.
    private static String decodeRaw(short shortOffset, int intOffset, int baseDelta, byte signedLo, int record) {
        // The loop state lives in shared static fields of DeltaTableState, so the lock keeps two
        // callers from overwriting each other's position and previous character.
        synchronized (DeltaTableState.lock) {
            StringBuilder sb = new StringBuilder();
            // Worked example with stepKey 59: a record of -60 sums to -1 and selects the
            // table-length path, while -61 sums to -2 and returns an empty string at the check
            // below.
            int rel = record + stepKey;

            boolean usePair = (rel == -1);
            // On this path the stored length sits at baseOffset + intOffset, and the start index
            // below moves up by one so that this slot is never read as a character.
            if (usePair) {
                rel = byteTable != null
                        ? (byte) (byteTable[baseOffset + intOffset] + stepKey)
                        : (short) (shortTable[baseOffset + intOffset] + stepKey);
            }
            if (rel <= 0) return sb.toString();

            DeltaTableState.flagByte = signedLo;
            // The loop reads from this index downward, so characters come from the table in
            // reverse. For rel 3 without the pair path, it reads baseOffset+intOffset+1 and then
            // baseOffset+intOffset. With the pair path it reads +2 and then +1, skipping the
            // length slot.
            DeltaTableState.countA = baseOffset + intOffset + rel + (usePair ? 1 : 0) - 2;
            // The int sum wraps if it overflows, and the char cast keeps only its low 16 bits.
            DeltaTableState.flagChar = (char) (charBase + baseDelta);
            sb.append(DeltaTableState.flagChar);
            DeltaTableState.separatorChar = DeltaTableState.flagChar;

            // Runs rel-1 times because the first character was already appended above.
            for (DeltaTableState.countB = 1; DeltaTableState.countB < rel; DeltaTableState.countB++) {
                if (byteTable != null) {
                    byte rb = byteTable[DeltaTableState.countA--];
                    // Each character is the previous one plus a delta, the entry shifted by
                    // shortOffset and XORed with signedLo. Characters are therefore running sums,
                    // and one wrong entry changes every later character.
                    DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((DeltaTableState.flagByte ^ (byte) (rb + shortOffset))));
                } else {
                    short rs = shortTable[DeltaTableState.countA--];
                    DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((DeltaTableState.flagByte ^ (short) (rs + shortOffset))));
                }
                sb.append(DeltaTableState.flagChar);
                DeltaTableState.separatorChar = DeltaTableState.flagChar;
            }
            return sb.toString();
        }
    }

    // Decodes a string with a rolling four-slot key derived from the pattern and salt arrays.
    private static String decodeKeyed(char keyFirst, String sa, String sb, int saltA, String sc) {
        // A null argument becomes a null array here rather than an empty one.
        char[] pattern = sc != null ? sc.toCharArray() : null;
        char[] s1 = sb != null ? sb.toCharArray() : null;
        char[] payload = sa != null ? sa.toCharArray() : null;

        synchronized (LaggedKeystreamState.lock) {
            // Works on copies, so the arrays built from the arguments are left as they were.
            char[] p = pattern.clone();
            char[] s1c = s1.clone();
            p[0] ^= keyFirst;
            // Only the low 16 bits of saltA reach the third slot, because the value is cast to
            // char.
            s1c[2] += (char) saltA;

            char[] out = new char[payload.length];
            for (LaggedKeystreamState.sharedIndex = 0; LaggedKeystreamState.sharedIndex < out.length; LaggedKeystreamState.sharedIndex++) {
                // The key is a four-slot ring: step i reads slot i%4 and slot (i+2)%4, then writes
                // slot (i+3)%4. Index 4, for example, reads slots 0 and 2 and writes slot 3.
                int i2 = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int i3 = (LaggedKeystreamState.sharedIndex + 3) % 4;
                // No int overflow can occur here: the largest value is 65535*32718 + 65535 =
                // 2,144,239,665, which is below Integer.MAX_VALUE.
                LaggedKeystreamState.sharedChar = (char) ((p[LaggedKeystreamState.sharedIndex % 4] * 32718 + s1c[i2]) % 65535);
                // Stores the quotient as a carry, using p[i3] before the next line overwrites it;
                // swapping the two lines would change every later character.
                s1c[i3] = (char) ((p[i3] * 32718 + s1c[i2]) / 65535);
                p[i3] = LaggedKeystreamState.sharedChar;
                // XOR with longKey widens the value to long, and the char cast keeps the low 16
                // bits.
                out[LaggedKeystreamState.sharedIndex] = (char) (payload[LaggedKeystreamState.sharedIndex] ^ p[i3] ^ longKey ^ intKey ^ keyChar);
            }
            return new String(out);
        }
    }

    /**
     * Package-private and idempotent: calling it again restores the same values, including in the
     * middle of later decodes.
     */
    static void initTables() {
        baseOffset = 1965684394;
        stepKey = 59;
        charBase = 1926432178;
        // Being non-null makes decodeRaw index this array and ignore shortTable.
        byteTable = new byte[]{};

        longKey = -2531790830650617381L;
        intKey = 0;
        keyChar = '\0';
    }
}
