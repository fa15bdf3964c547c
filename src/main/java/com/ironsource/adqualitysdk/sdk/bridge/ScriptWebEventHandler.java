/*
 * Relays web view lifecycle notifications to the script context as named events. Each handle
 * method casts its Object arguments to WebView and View and calls the matching send method. That
 * method builds an event word with decodeChars and hands it to dispatchEvent. dispatchEvent
 * prepends a decoded prefix and reports the name with the inline flag and a four-item argument
 * list. Two static counters, shared by every instance and stepped modulo 128 on each call, choose
 * between alternative argument sets by parity, and the three seed fields are mixed into every char
 * decodeChars produces.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptWebEventHandler extends JsHandler {
    private static int counterA = 0;
    /**
     * Forwarded as the third reportEvent argument for every event this handler sends.
     */
    private boolean inline;
    private ScriptContext context;
    private static int counterB = 1;
    /**
     * XORed into each output char of decodeChars, so changing any of these changes every decoded
     * name.
     */
    private static long seedLong = 0L;
    private static int seedInt = 0;
    private static char seedChar = '\u6e68';

    ScriptWebEventHandler(ScriptContext context, boolean inline) {
        this.context = context;
        this.inline  = inline;
    }

    @Override
    public final void handleCreate(JSONObject data, Object webView, Object view) {
        int index2 = counterA + 65;
        counterB = index2 % 128;
        boolean branch = index2 % 2 == 0;
        // The casts accept null but throw ClassCastException for any other type, before anything
        // is reported.
        sendCreate(data, (WebView) webView, (View) view);
        if (branch) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void handleCreateWithArg(JSONObject data, Object webView, Object arg, Object view) {
        int index2 = counterB + 33;
        counterA = index2 % 128;
        boolean branch = index2 % 2 != 0;
        // The extra argument is passed on without a cast and ends up as the third list item.
        sendCreateWithArg(data, (WebView) webView, arg, (View) view);
        if (branch) {
            ((ScriptWebEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void handleResume(JSONObject data, Object webView, Object view) {
        int index2 = counterA + 7;
        counterB = index2 % 128;
        boolean branch = index2 % 2 == 0;
        sendResume(data, (WebView) webView, (View) view);
        if (branch) {
            ((ScriptWebEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void handlePause(JSONObject data, Object webView, Object view) {
        int index2 = counterA + 107;
        counterB = index2 % 128;
        sendPause(data, (WebView) webView, (View) view);
        int again = counterA + 43;
        counterB = again % 128;
        if (again % 2 == 0) {
            int mods = 57 / 0;
        }
    }

    @Override
    public final void handleDestroy(JSONObject data, Object webView, Object view) {
        int index2 = counterA + 1;
        counterB = index2 % 128;
        if (index2 % 2 != 0) {}
        sendDestroy(data, (WebView) webView, (View) view);
        int next = counterA + 93;
        counterB = next % 128;
        if (next % 2 != 0) {}
    }

    @Override
    public final void handleDestroyWithArg(JSONObject data, Object webView, Object arg, Object view) {
        int index2 = counterA + 89;
        counterB = index2 % 128;
        boolean branch = index2 % 2 == 0;
        sendDestroyWithArg(data, (WebView) webView, arg, (View) view);
        if (branch) {
            int mods = 49 / 0;
        }
        int next = counterB + 67;
        counterA = next % 128;
        boolean branch2 = next % 2 != 0;
        if (branch2) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void handleStart(JSONObject data, Object webView, Object view) {
        int index2 = counterB + 49;
        counterA = index2 % 128;
        boolean branch = index2 % 2 != 0;
        sendStart(data, (WebView) webView, (View) view);
        if (branch) {
            ((ScriptWebEventHandler) null).superHashCode();
        }
        int next = counterB + 121;
        counterA = next % 128;
        if (next % 2 != 0) {
            int mods = 69 / 0;
        }
    }

    @Override
    public final void handleStartWithArg(JSONObject data, Object webView, Object arg, Object view) {
        int index2 = counterB + 41;
        counterA = index2 % 128;
        boolean branch = index2 % 2 != 0;
        sendStartWithArg(data, (WebView) webView, arg, (View) view);
        if (branch) {
            ((ScriptWebEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void sendStart(JSONObject data, WebView webView, View view) {
        int index2 = counterA + 35;
        counterB = index2 % 128;
        if (index2 % 2 != 0) {}
        // View.combineMeasuredStates(0, 0) and Color.blue(0) are both 0, so the key char is 0 and
        // the added value is 959812732.
        dispatchEvent(
                decodeChars((char) View.combineMeasuredStates(0, 0), "", "\0\0\0\0",
                        Color.blue(0) + 959812732, "").intern(),
                data, webView, null, view);
        int next = counterA + 119;
        counterB = next % 128;
        if (next % 2 != 0) {}
    }

    @Override
    public final void sendResume(JSONObject data, WebView webView, View view) {
        int index2 = counterA + 7;
        counterB = index2 % 128;
        // The parity of the stepped counter chooses how the jump-tap timeout shapes the key char;
        // in the odd branch any timeout below 65536 shifts to 0, leaving 60715.
        dispatchEvent(
                decodeChars(
                        index2 % 2 != 0 ? (char)(60715 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                                : (char)(60715 << ViewConfiguration.getJumpTapTimeout() - 50),
                        "", "\0\0\0\0", -1 - android.os.Process.getGidForName(""), "").intern(),
                data, webView, null, view);
    }

    @Override
    public final void sendDestroyWithArg(JSONObject data, WebView webView, Object extra, View view) {
        int index2 = counterB + 15;
        counterA = index2 % 128;
        if (index2 % 2 != 0) {}
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction, as 1, 0 or -1, is offset by -492716733; a positive
        // friction gives -492716732.
        dispatchEvent(
                decodeChars((char)(ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "", "\0\0\0\0", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 492716733, "").intern(),
                data, webView, extra, view);
        int next = counterB + 95;
        counterA = next % 128;
        boolean branch = next % 2 != 0;
        if (branch) {
            ((ScriptWebEventHandler) null).superHashCode();
        }
    }

    @Override
    public final void sendCreateWithArg(JSONObject data, WebView webView, Object extra, View view) {
        int index2 = counterB + 59;
        counterA = index2 % 128;
        if (index2 % 2 != 0) {}
        // Key-repeat and edge-slop values below 65536 shift to 0, giving key 17737 and added value
        // -1418092400.
        dispatchEvent(
                decodeChars((char)(17737 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        "", "\0\0\0\0", -1418092400 + (ViewConfiguration.getEdgeSlop() >> 16), "").intern(),
                data, webView, extra, view);
        int next = counterB + 59;
        counterA = next % 128;
        boolean branch = next % 2 != 0;
        if (branch) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void sendDestroy(JSONObject data, WebView webView, View view) {
        int index2 = counterA + 91;
        counterB = index2 % 128;
        char charVal;
        float length;
        // Odd branch: lastIndexOf on an empty string gives -1, so the key is 0, and a zero-length
        // point gives sign 0. Even branch: 1 << -1 shifts by 31, the low 16 bits are 0, and length
        // 2 gives sign 1.
        if (index2 % 2 != 0) {
            charVal = (char)(TextUtils.lastIndexOf("", '0') + 1);
            length = PointF.length(0.0f, 0.0f);
        } else {
            charVal = (char)(1 << TextUtils.lastIndexOf("", '&'));
            length = PointF.length(0.0f, 2.0f);
        }
        dispatchEvent(
                decodeChars(
                        charVal, "", "\0\0\0\0", (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), "").intern(),
                data, webView, null, view);
        int next = counterA + 113;
        counterB = next % 128;
        if (next % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void sendPause(JSONObject data, WebView webView, View view) {
        int index2 = counterB + 61;
        counterA = index2 % 128;
        if (index2 % 2 != 0) {}
        // Color.red(0) is 0, so the key char is 0.
        dispatchEvent(
                decodeChars((char) Color.red(0), "", "\0\0\0\0",
                        TextUtils.indexOf("", "", 0), "").intern(),
                data, webView, null, view);
        int next = counterB + 25;
        counterA = next % 128;
        if (next % 2 != 0) {}
    }

    @Override
    public final void sendStartWithArg(JSONObject data, WebView webView, Object extra, View view) {
        int index2 = counterB + 121;
        counterA = index2 % 128;
        char charVal;
        int modsVal;
        if (index2 % 2 != 0) {
            // Gravity.getAbsoluteGravity returns a gravity without the relative flag unchanged, so
            // the key char is 1 in this branch and 0 in the other.
            charVal = (char) Gravity.getAbsoluteGravity(1, 0);
            modsVal = -1 / (byte) KeyEvent.getModifierMetaStateMask();
        } else {
            charVal = (char) Gravity.getAbsoluteGravity(0, 0);
            modsVal = -1 - (byte) KeyEvent.getModifierMetaStateMask();
        }
        dispatchEvent(
                decodeChars(charVal, "", "\0\0\0\0", modsVal, "").intern(),
                data, webView, extra, view);
    }

    @Override
    public final void sendCreate(JSONObject data, WebView webView, View view) {
        int index2 = counterA + 75;
        counterB = index2 % 128;
        String eventName;
        if (index2 % 2 != 0) {
            // A long-press timeout below 65536 shifts to 0 and the trimmed length of an empty
            // string is 0, so this branch uses key 0 and added value 402621040.
            eventName = decodeChars(
                    (char)(ViewConfiguration.getLongPressTimeout() >> 16),
                    "", "\0\0\0\0", TextUtils.getTrimmedLength("") + 402621040, "").intern();
        } else {
            eventName = decodeChars(
                    (char)(ViewConfiguration.getLongPressTimeout() >> 35),
                    "", "\0\0\0\0", 402621040 % TextUtils.getTrimmedLength(""), "").intern();
        }
        // Create events carry no extra value, so the third list item is null.
        dispatchEvent(eventName, data, webView, null, view);
        int next = counterA + 77;
        counterB = next % 128;
        if (next % 2 != 0) {}
    }

    /**
     * Every send method goes through here: the event word gets a fixed decoded prefix, and the
     * report carries data, webView, extra and view in that order; Arrays.asList accepts the null
     * extra of the events that take no argument.
     */
    private void dispatchEvent(String eventName, JSONObject data, WebView webView, Object extra, View view) {
        String finalName = decodeChars(
                (char)(26395 - KeyEvent.keyCodeFromString("")),
                "",
                "\0\0\0\0",
                778026648 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern() + eventName;
        // Runs synchronously on the calling thread, with the fourth flag always false.
        ScriptContext.reportEvent(
                context,
                finalName,
                inline,
                false,
                Arrays.asList(data, webView, extra, view));
        int next = counterA + 51;
        counterB = next % 128;
        if (next % 2 != 0) {}
    }

    // Decodes the seed chars with a keystream built from the key and data arrays
    private static String decodeChars(char key, String seed, String dataKey, int addVal, String target) {
        // target and dataKey seed the two four-slot state arrays, and seed sets the output length;
        // all three must be non-null, and the first two need at least four chars because the loop
        // indexes them modulo 4.
        char[] keyArr = target != null ? target.toCharArray() : null;
        char[] dataArr = dataKey != null ? dataKey.toCharArray() : null;
        char[] seedArr = seed != null ? seed.toCharArray() : null;
        // The shared index and char are static LaggedKeystreamState fields, so the lock keeps
        // concurrent decodes from overwriting them.
        synchronized (LaggedKeystreamState.lock) {
            char[] stateA = (char[]) keyArr.clone();
            char[] stateB = (char[]) dataArr.clone();
            // The key char flips slot 0 of state A, and addVal is added, with 16-bit wraparound,
            // to slot 2 of state B.
            stateA[0] = (char) (stateA[0] ^ key);
            stateB[2] = (char) (stateB[2] + addVal);
            int lengthVal = seedArr.length;
            char[] result = new char[lengthVal];
            for (LaggedKeystreamState.sharedIndex = 0; LaggedKeystreamState.sharedIndex < lengthVal; LaggedKeystreamState.sharedIndex++) {
                int indexC = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int indexD = (LaggedKeystreamState.sharedIndex + 3) % 4;
                // Step i reads slot i mod 4 of A and slot i+2 mod 4 of B, then writes slot i+3 mod
                // 4 of both; at i = 0 with A[0] = 2 and B[2] = 3, m = (2 * 32718 + 3) % 65535 =
                // 65439, which becomes A[3].
                char m = (char)(((stateA[LaggedKeystreamState.sharedIndex % 4] * 32718) + stateB[indexC]) % '\uffff');
                LaggedKeystreamState.sharedChar = m;
                stateB[indexD] = (char)(((stateA[indexD] * 32718) + stateB[indexC]) / '\uffff');
                stateA[indexD] = LaggedKeystreamState.sharedChar;
                // Each output char is the seed char XORed with the new A slot and the three static
                // seeds, cut to 16 bits; an empty seed gives an empty string.
                result[LaggedKeystreamState.sharedIndex] = (char)(seedArr[LaggedKeystreamState.sharedIndex] ^ stateA[indexD] ^ seedLong ^ seedInt ^ seedChar);
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
