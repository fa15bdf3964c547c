/*
 * Exposes a fixed set of ad SDK classes and three callable operations to a script layer through
 * BaseBridge. resolveClass maps an incoming class path to one of thirteen class literals. It first
 * switches on the path's hash code, then compares the path with a string produced by one of two
 * local decoders. getHandlers builds a map from decoded names to BridgeCall objects that fetch the
 * Presage instance or attach interstitial and opt-in video callbacks. getVersion and
 * getFullVersion report the SDK version, reading it reflectively with PresageSdk as the fallback.
 * The two static counters index and nextIndex are shared by every method, and their parity decides
 * several branches, including ones that throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends BaseBridge {
    // Rolling counters that steer the control flow
    private static int index = 0;
    /**
     * Both counters stay in 0..127 because every update is taken modulo 128, so the order of calls
     * across the class changes which branches later calls take.
     */
    private static int nextIndex = 1;
    // Keys for the string decoders
    private static char keyChar;
    /**
     * Mixed into every char produced by decodeString together with keyInt and keyChar; only the
     * low 16 bits survive the cast to char.
     */
    private static long keyLong = 8879145470163586194L;
    private static int keyInt;
    /**
     * Round constants for decodeBlocks: keyA and keyB feed the update of the second char of a
     * pair, keyC and keyD the update of the first.
     */
    private static char keyA = '\u58f6';
    private static char keyB = '\u010f';
    private static char keyC = '\u6fa3';
    private static char keyD = '\u443b';

    public PresageBridge(String namespace) {
        super(namespace);
    }

    /**
     * Returns null for any path not matched. The hash switch only narrows the candidates and the
     * equals check decides the match, so a hash collision alone cannot select a class.
     */
    @Override
    final Class resolveClass(String classPath) {
        // -1 means no match and falls through to the default null return.
        int classIndex = -1;
        // Match the requested name against the encoded class names
        switch (classPath.hashCode()) {
            case -2101347995:
                // The Android calls in these arguments give fixed results for constant inputs;
                // getPackedPositionGroup(0L) and Color.red(0), for example, are both 0, so each
                // case compares with one constant string.
                if (classPath.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                        "", "", Color.red(0),
                        "").intern())) {
                    classIndex = 12;
                }
                break;
            case -1907784110:
                if (classPath.equals(decodeBlocks("",
                        ImageFormat.getBitsPerPixel(0) + 18).intern())) {
                    classIndex = 9;
                }
                break;
            case -1704786309:
                if (classPath.equals(decodeBlocks("",
                        -16777196 - Color.rgb(0, 0, 0)).intern())) {
                    index = (nextIndex + 57) % 128;
                    classIndex = 1;
                }
                break;
            case -938422005:
                if (classPath.equals(decodeBlocks("",
                        View.MeasureSpec.getSize(0) + 10).intern())) {
                    index = (nextIndex + 63) % 128;
                    // The result depends on parity. With the initial nextIndex of 1, index becomes
                    // 64, which is even, so the result is 6 (PresageSdk). An odd index gives 92,
                    // which no case below handles, so the method returns null.
                    classIndex = index % 2 != 0 ? 92 : 6;
                }
                break;
            case -610604286:
                if (classPath.equals(decodeBlocks("", 10 - Color.blue(0))
                        .intern())) {
                    classIndex = 11;
                }
                break;
            case -126768170:
                if (classPath.equals(decodeString((char) (19925 - View.combineMeasuredStates(0, 0)),
                        "",
                        "", ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        "").intern())) {
                    nextIndex = (index + 111) % 128;
                    classIndex = 0;
                }
                break;
            case 76142724:
                if (classPath.equals(decodeString((char) (7698 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        "", "",
                        ImageFormat.getBitsPerPixel(0) - 818114110, "").intern())) {
                    classIndex = 4;
                }
                break;
            case 698887547:
                if (classPath.equals(decodeString((char) (39239 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        "",
                        "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1765254835,
                        "").intern())) {
                    classIndex = 7;
                }
                break;
            case 1067648736:
                if (classPath.equals(decodeBlocks("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 27).intern())) {
                    classIndex = 8;
                }
                break;
            case 1346371759:
                if (classPath.equals(decodeBlocks("",
                        7 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = (nextIndex + 103) % 128;
                    classIndex = 5;
                }
                break;
            case 1871097647:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The signum of the zoom controls timeout is subtracted from 1, so a positive
                    // timeout gives a seed of 0.
                    if (classPath.equals(decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            "",
                            "", View.MeasureSpec.getMode(0), "")
                            .intern())) {
                        classIndex = 3;
                    }
                    break;
                }
            case 2109755994:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (classPath.equals(decodeBlocks("",
                            48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = (nextIndex + 109) % 128;
                        classIndex = 2;
                    }
                    break;
                }
            case 2128976055:
                if (classPath.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        "",
                        "", TextUtils.indexOf("", '0', 0, 0) - 323634539,
                        "").intern())) {
                    nextIndex = (index + 63) % 128;
                    // Only this second assignment to nextIndex remains in effect.
                    nextIndex = (index + 105) % 128;
                    classIndex = 10;
                }
                break;
            default:
                break;
        }
        switch (classIndex) {
            // Two different encoded paths share each InterstitialActivity entry (0 with 1, 2 with
            // 3), so both names resolve to the same class.
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Every call builds a new map with three entries and decodes the keys again. After the map is
     * filled, an odd index makes the method throw a NullPointerException instead of returning.
     */
    @Override
    final Map<String, BridgeCall> getHandlers() {
        Map<String, BridgeCall> map = new HashMap<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The seed subtracts the signum of the uptime, so for a positive uptime it is 38256.
        map.put(decodeString((char) (38257 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                "",
                "", TextUtils.indexOf("", ""), "").intern(),
                new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                // Ignores args and returns the result of getPresage, which can itself throw
                // depending on the counters.
                nextIndex = (index + 41) % 128;
                Presage presage = getPresage();
                index = (nextIndex + 25) % 128;
                return presage;
            }
        });
        map.put(decodeBlocks("",
                22 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                index = (nextIndex + 19) % 128;
                boolean fail = index % 2 != 0;

                // Expects args[0] to be a PresageInterstitial and args[1] its callback. The
                // callback is attached before the parity check, so it is already set even on the
                // path that throws.
                setInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
                if (fail) {
                    throw null;
                }
                return null;
            }
        });
        map.put(decodeBlocks("",
                21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                index = (nextIndex + 95) % 128;

                // Same contract for opt-in video; this handler has no parity throw of its own, but
                // the helper it calls does.
                setOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
                index = (nextIndex + 91) % 128;
                return null;
            }
        });
        index = (nextIndex + 83) % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return map;
    }

    @Override
    public final String getVersion() {
        nextIndex = (index + 7) % 128;
        boolean fail = nextIndex % 2 == 0;
        String version = getFullVersion();
        if (fail) {
            throw null;
        }
        // A null full version returns null, or throws ArithmeticException when the recomputed
        // nextIndex is even.
        if (version == null) {
            nextIndex = (index + 7) % 128;
            if (nextIndex % 2 == 0) {
                throw new ArithmeticException("/ by zero");
            }
            return null;
        }
        index = (nextIndex + 39) % 128;
        // String.split treats the separator as a regular expression; when it does not occur,
        // element 0 is the whole version string.
        String result = version.split(decodeBlocks("", (android.os.Process.myPid() >> 22) + 1).intern())[0];
        index = (nextIndex + 125) % 128;
        return result;
    }

    @Override
    public final String getFullVersion() {
        // Looks up a static no-argument method reflectively on a class named by decoded strings.
        // Any exception, including a ClassCastException from a non-String result, falls back to
        // PresageSdk.getAdsSdkVersion(), and null is returned if that also throws.
        nextIndex = (index + 57) % 128;
        String fallback = null;
        String version;
        try {
            version = (String) Class.forName(decodeBlocks("",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47).intern())
                    .getMethod(decodeBlocks("", Color.red(0) + 1).intern()).invoke(null);
        } catch (Exception e) {
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
            return fallback;
        }
        index = (nextIndex + 119) % 128;
        return version;
    }

    /**
     * Throws ArithmeticException only when the new nextIndex is odd; index 0 gives 43 and throws.
     * Otherwise index becomes an even number plus 47, which is odd, so the instance is returned
     * and the final throw is not reached.
     */
    private static Presage getPresage() {
        nextIndex = (index + 43) % 128;
        boolean fail = nextIndex % 2 != 0;
        Presage presage = Presage.getInstance();
        if (fail) {
            throw new ArithmeticException("/ by zero");
        }
        index = (nextIndex + 47) % 128;
        if (index % 2 != 0) {
            return presage;
        }
        throw null;
    }

    private static void setInterstitialCallback(PresageInterstitial pi, PresageInterstitialCallback piCb) {
        nextIndex = (index + 59) % 128;
        pi.setInterstitialCallback(piCb);
        // The counter update after attaching the callback is the only other effect.
        nextIndex = (index + 67) % 128;
    }

    private static void setOptinVideoCallback(PresageOptinVideo pi, PresageOptinVideoCallback piCb) {
        // The callback is set before the parity check, so an even nextIndex throws after it is
        // already attached.
        nextIndex = (index + 105) % 128;
        boolean z = (nextIndex % 2 == 0);
        pi.setOptinVideoCallback(piCb);
        if (z) {
            throw null;
        }
    }

    // Stream decoder driven by a four-slot state and a carry
    private static String decodeString(char seed, String data, String carry, int offset, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The lock serialises callers because the loop position and the last produced value live
        // in static fields of LaggedKeystreamState shared by all threads.
        synchronized (LaggedKeystreamState.lock) {
            // Works on copies, so the caller's arrays are not changed. Key and carry both need at
            // least four chars, since slots 0 to 3 of each are read or written.
            char[] state = keyChars.clone();
            char[] carryState = carryChars.clone();
            state[0] = (char) (seed ^ state[0]);
            // The offset is added to carry slot 2, which is the carry read at position 0, since (0
            // + 2) % 4 = 2.
            carryState[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            LaggedKeystreamState.sharedIndex = 0;
            while (LaggedKeystreamState.sharedIndex < length) {
                int i = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int j = (LaggedKeystreamState.sharedIndex + 3) % 4;
                // Multiply-with-carry step: the new value is (state[n % 4] * 32718 + carry) mod
                // 65535. For a state of 1 and a carry of 0 it is 32718. The carry for slot j is
                // taken from state[j] before that slot is overwritten.
                LaggedKeystreamState.sharedChar = (char) ((state[LaggedKeystreamState.sharedIndex % 4] * 32718 + carryState[i]) % 65535);
                carryState[j] = (char) ((state[j] * 32718 + carryState[i]) / 65535);
                state[j] = LaggedKeystreamState.sharedChar;
                int position = LaggedKeystreamState.sharedIndex;
                char current = dataChars[LaggedKeystreamState.sharedIndex];
                // Each output char is the fresh state value XOR the input char XOR the three key
                // fields, truncated to 16 bits.
                out[position] = (char) (int) (state[j] ^ current ^ keyLong ^ keyInt ^ keyChar);
                LaggedKeystreamState.sharedIndex++;
            }
            result = new String(out);
        }
        return result;
    }

    // Block decoder working on pairs of chars over 16 rounds
    private static String decodeBlocks(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DeltaTableState.lock) {
            // Each step reads two chars, so the input length must be even.
            char[] output = new char[input.length];
            DeltaTableState.index = 0;
            char[] block = new char[2];
            while (DeltaTableState.index < input.length) {
                block[0] = input[DeltaTableState.index];
                block[1] = input[DeltaTableState.index + 1];
                // Sixteen rounds per pair: sum starts at 58224 and drops by 40503 each round,
                // while each compound assignment narrows its result to char, so values wrap modulo
                // 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each update XORs three sums, for example
                    // block[0] + sum, (block[0] << 4) + keyA and (block[0] >>> 5) + keyB.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                output[DeltaTableState.index] = block[0];
                output[DeltaTableState.index + 1] = block[1];
                DeltaTableState.index += 2;
            }
            // Only the first length chars are kept, which drops the padding from the last pair;
            // length must not exceed the input length.
            result = new String(output, 0, length);
        }
        return result;
    }
}
