/*
 * Lets callers of BaseBridge reach Tapjoy SDK types and some of their getters. resolveClass maps
 * an incoming name to one of nineteen Tapjoy classes. getHandlers returns a map from names to
 * callbacks, which forward to private one-line wrappers around TJPlacementData, TJPlacement and
 * TJSplitWebView methods. getVersion reports the SDK version. Every name these methods compare
 * against or register is built at run time by decryptStrings or decryptChars. Both decoders keep
 * their loop state in static fields of a helper class and hold that class's lock for the whole
 * decode, so concurrent lookups run one after another.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyPlacementBridge extends BaseBridge {

    /**
     * Subkey source for decryptStrings. Each call clones it and reads entries 0 through 17 of the
     * copy: sixteen round keys plus two final ones.
     */
    private static int[] keySchedule = {};
    /**
     * Source characters for decryptChars. A call reads entries offset through offset + size - 1,
     * so that range must lie inside the array.
     */
    private static char[] charTable = {};
    /**
     * Per-position multiplier in decryptChars. The result is cast to char, so only the low 16 bits
     * of counter * seed reach the output.
     */
    private static long seed = -7326304334341235930L;

    public TapjoyPlacementBridge(String name) {
        super(name);
    }

    // Returns the Tapjoy SDK class registered under the given name, or null.
    @Override
    final Class resolveClass(String className) {
        // Stays -1 when the hash matches no case or the decoded name differs, so the second switch
        // falls to default and returns null.
        int index = -1;
        // The hash code only picks a candidate case. The equals check in each case still has to
        // pass, so a different string with a colliding hash is rejected.
        switch (className.hashCode()) {
            case -1983375197:
                // The empty int array and the length expression are passed as they stand. The
                // length is a constant adjusted by a platform call that takes zero arguments.
                if (className.equals(decryptStrings(new int[]{}, 15 - Color.green(0)).intern())) {
                    index = 22;
                }
                break;
            case -1687314074: {
                // These three locals are the key, length and table offset handed to decryptChars.
                // Each offset here is a constant shifted by the sign (-1, 0 or 1) of a platform
                // value.
                char key = (char) (Color.argb(0, 0, 0, 0) + 65142);
                int size = TextUtils.getOffsetAfter("", 0) + 29;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decryptChars(key, size,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 115).intern())) {
                    index = 8;
                }
                break;
            }
            case -1640254126: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The sign of a long is used directly as the key char. Casting -1 to char gives
                // 65535, while 0 and 1 stay as they are.
                if (className.equals(decryptChars((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 18, 26 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 2;
                }
                break;
            }
            case -1628534628: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptStrings(new int[]{},
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9).intern())) {
                    index = 9;
                }
                break;
            }
            case -1429063965: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decryptStrings(new int[]{},
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18).intern())) {
                    index = 14;
                }
                break;
            }
            case -1414965228: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decryptStrings(new int[]{},
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14).intern())) {
                    index = 5;
                }
                break;
            }
            case -1147119309: {
                char key = (char) View.getDefaultSize(0, 0);
                int size = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptChars(key, size,
                        174 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    index = 12;
                }
                break;
            }
            case -872754855: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decryptStrings(new int[]{},
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15).intern())) {
                    index = 4;
                }
                break;
            }
            case -721136035:
                if (className.equals(decryptChars((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10882),
                        56 - AndroidCharacter.getMirror('0'), (android.os.Process.myTid() >> 22) + 194).intern())) {
                    index = 13;
                }
                break;
            case -668579974: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                // The key is a sign minus 1, so it ranges over -2, -1 and 0, which become the
                // chars 65534, 65535 and 0 after the cast.
                if (className.equals(decryptChars((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30,
                        144 - (globalActionKeyTimeoutAgain < 0L ? -1 : globalActionKeyTimeoutAgain == 0L ? 0 : 1)).intern())) {
                    index = 10;
                }
                break;
            }
            case -593336436:
                if (className.equals(decryptStrings(new int[]{}, 23 - KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 23;
                }
                break;
            case -217417742:
                if (className.equals(decryptChars((char) (TextUtils.lastIndexOf("", '0', 0) + 1), TextUtils.indexOf("", '0') + 36,
                        ExpandableListView.getPackedPositionGroup(0L) + 72).intern())) {
                    index = 6;
                }
                break;
            case 178410181:
                if (className.equals(decryptChars((char) (android.os.Process.getGidForName("") + 1), 24 - ImageFormat.getBitsPerPixel(0),
                        234 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 25;
                }
                break;
            case 206635148: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decryptStrings(new int[]{},
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16).intern())) {
                    index = 0;
                }
                break;
            }
            case 268330895:
                if (className.equals(decryptStrings(new int[]{}, 16 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 19;
                }
                break;
            case 327820672:
                if (className.equals(decryptStrings(new int[]{}, 24 - KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 18;
                }
                break;
            case 705136807: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decryptStrings(new int[]{},
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11).intern())) {
                    index = 20;
                }
                break;
            }
            case 741045788:
                // As with the thread id above, myPid() >> 22 adds to the length 27 only for
                // process ids of at least 4194304.
                if (className.equals(decryptChars((char) (Color.blue(0) + 11361), (android.os.Process.myPid() >> 22) + 27,
                        TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 1;
                }
                break;
            case 832039888:
                if (className.equals(decryptStrings(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 23).intern())) {
                    index = 16;
                }
                break;
            case 906946425:
                if (className.equals(decryptStrings(new int[]{}, 15 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 15;
                }
                break;
            case 1317517621:
                if (className.equals(decryptStrings(new int[]{}, TextUtils.getOffsetAfter("", 0) + 14).intern())) {
                    index = 24;
                }
                break;
            case 1504750787:
                if (className.equals(decryptStrings(new int[]{}, 8 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    index = 11;
                }
                break;
            case 1519750415: {
                char key = (char) View.getDefaultSize(0, 0);
                int size = TextUtils.indexOf("", "", 0, 0) + 11;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decryptChars(key, size,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 223).intern())) {
                    index = 21;
                }
                break;
            }
            case 1815593736:
                if (className.equals(decryptChars((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        7 - TextUtils.indexOf("", "", 0, 0), KeyEvent.normalizeMetaState(0) + 107).intern())) {
                    index = 7;
                }
                break;
            case 1891461874: {
                float minVolume = AudioTrack.getMinVolume();
                // The byte cast keeps the low 8 bits of the meta-state mask, sign-extended, before
                // they are subtracted from 20.
                if (className.equals(decryptChars((char) (47548 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        20 - (byte) KeyEvent.getModifierMetaStateMask(), 202 - Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 17;
                }
                break;
            }
            case 2041573826: {
                char key = (char) (android.os.Process.myPid() >> 22);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decryptChars(key, 28 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        TextUtils.getOffsetBefore("", 0) + 44).intern())) {
                    index = 3;
                }
                break;
            }
            default:
                break;
        }
        // Maps the matched index to a class. Indices 0/1, 2/3, 5/6, 7/8, 9/10, 11/12 and 24/25
        // share a class, so seven classes accept two names each and twelve accept one.
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    /**
     * Asks the linked Tapjoy SDK for its version at call time instead of storing a copy.
     */
    @Override
    public final String getVersion() { return Tapjoy.getVersion(); }

    @Override
    final Map<String, BaseBridge.BridgeCall> getHandlers() {
        // A new map is built on every call, so callers cannot alter a shared instance. If two keys
        // decode to the same string, the later put wins.
        Map<String, BaseBridge.BridgeCall> handlers = new HashMap<>();
        // Each handler reads its target from args by position and casts it. A list that is too
        // short raises IndexOutOfBoundsException, and an object of the wrong type raises
        // ClassCastException. None of the handlers uses eventSink.
        handlers.put(decryptStrings(new int[]{}, KeyEvent.getDeadChar(0, 0) + 16).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getPlacementName((TJPlacementData) args.get(0)); } });
        handlers.put(decryptStrings(new int[]{}, 6 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getUrl((TJPlacementData) args.get(0)); } });
        handlers.put(decryptChars((char) Color.alpha(0), 15 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 259).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getHttpResponse((TJPlacementData) args.get(0)); } });
        handlers.put(decryptChars((char) (ViewConfiguration.getTapTimeout() >> 16), 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), View.MeasureSpec.getMode(0) + 274).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getName((TJPlacement) args.get(0)); } });
        handlers.put(decryptChars((char) (KeyEvent.getMaxKeyCode() >> 0x00000010), (ViewConfiguration.getTapTimeout() >> 16) + 11, (ViewConfiguration.getEdgeSlop() >> 16) + 281).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getListener((TJPlacement) args.get(0)); } });
        handlers.put(decryptChars((char) (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16, (ViewConfiguration.getLongPressTimeout() >> 16) + 292).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getVideoListener((TJPlacement) args.get(0)); } });
        // The only handler that takes a second argument, the listener at index 1. It returns null
        // because the wrapped setter has no result.
        handlers.put(decryptStrings(new int[]{}, 16 - View.MeasureSpec.getSize(0)).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { setVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1)); return null; } });
        handlers.put(decryptStrings(new int[]{}, 0x0000000a - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new BaseBridge.BridgeCall() { @Override public final Object invoke(List<Object> args, ScriptEventSink eventSink) { return getLastUrl((TJSplitWebView) args.get(0)); } });
        return handlers;
    }

    /**
     * The wrappers below forward straight to the Tapjoy object and add no null check of their own.
     */
    private static String getPlacementName(TJPlacementData data) { return data.getPlacementName(); }

    private static String getUrl(TJPlacementData data) { return data.getUrl(); }

    private static String getHttpResponse(TJPlacementData data) { return data.getHttpResponse(); }

    private static String getName(TJPlacement placement) { return placement.getName(); }

    private static TJPlacementListener getListener(TJPlacement placement) { return placement.getListener(); }

    private static TJPlacementVideoListener getVideoListener(TJPlacement placement) { return placement.getVideoListener(); }

    /**
     * Replaces the placement's video listener with the one passed in, which comes from args.get(1)
     * in getHandlers.
     */
    private static void setVideoListener(TJPlacement placement, TJPlacementVideoListener listener) { placement.setVideoListener(listener); }

    private static String getLastUrl(TJSplitWebView webView) { return webView.getLastUrl(); }

    // Decodes a string packed as pairs of ints with a 16-round Feistel cipher.
    private static String decryptStrings(int[] data, int size) {
        String result;
        // The block works on the static CipherState fields, including the loop index. The lock
        // keeps two threads from interleaving rounds or overwriting each other's index.
        synchronized (CipherState.lock) {
            char[] s = new char[4];
            // Each int yields two chars, so 4 ints give an 8-char buffer. data.length must be
            // even, because every step also reads data[index + 1].
            char[] out = new char[data.length << 1];
            // Works on a copy of keySchedule, so any change made through key during expand stays
            // local to this call.
            int[] key = keySchedule.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                // Splits the two ints of a block into four 16-bit chars. Char is unsigned, so
                // rebuilding with (s[0] << 16) + s[1] restores the first int exactly.
                s[0] = (char) (data[CipherState.index] >> 16);
                s[1] = (char) data[CipherState.index];
                s[2] = (char) (data[CipherState.index + 1] >> 16);
                s[3] = (char) data[CipherState.index + 1];
                CipherState.left = (s[0] << 16) + s[1];
                CipherState.right = (s[2] << 16) + s[3];
                CipherState.expand(key);
                // Sixteen Feistel rounds: the left half is XORed with round key i, mixed into the
                // right half, and then the halves swap.
                for (int i = 0; i < 16; i++) {
                    CipherState.right = CipherState.mix(CipherState.left ^= key[i]) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }
                // Undoes the swap from the last round, then XORs the two halves with subkeys 16
                // and 17.
                int tmp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp;
                CipherState.right = tmp ^ key[16];
                CipherState.left ^= key[17];
                // The unsigned shift keeps the upper 16 bits of each half free of sign bits when
                // they are split back into chars.
                s[0] = (char) (CipherState.left >>> 16);
                s[1] = (char) CipherState.left;
                s[2] = (char) (CipherState.right >>> 16);
                s[3] = (char) CipherState.right;
                CipherState.expand(key);
                // A block starting at int index i writes chars 2i to 2i + 3. For example, index 2
                // fills out[4] to out[7].
                out[CipherState.index << 1] = s[0];
                out[(CipherState.index << 1) + 1] = s[1];
                out[(CipherState.index << 1) + 2] = s[2];
                out[(CipherState.index << 1) + 3] = s[3];
                // Advances by two because each block uses two ints.
                CipherState.index += 2;
            }
            // Keeps only the first size chars, which drops the padding from the last block. For
            // example, a 5-char name occupies 4 ints (8 chars) and loses 3. size must not exceed
            // out.length.
            result = new String(out, 0, size);
        }
        return result;
    }

    // Decodes a string by XOR-ing a slice of the char table with a position-dependent mask.
    private static String decryptChars(char key, int size, int offset) { synchronized (IndexedXorState.lock) { char[] out = new char[size]; IndexedXorState.counter = 0; while (IndexedXorState.counter < size) { out[IndexedXorState.counter] = (char) (charTable[IndexedXorState.counter + offset] ^ IndexedXorState.counter * seed ^ key); IndexedXorState.counter++; } return new String(out); } }
}
