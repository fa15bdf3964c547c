/*
 * Static helpers that run an AsyncTask either serially or on the thread pool, read wall-clock and
 * elapsed time, decrypt a Base64 payload with a password-derived key, turn hex into bytes and
 * merge lists without duplicates. decryptString uses hexToBytes for the IV and salt and
 * decodeString for its algorithm, provider and charset names. It reports failures through
 * ErrorReporter instead of throwing. Most methods rewrite the static counters opCounterA and
 * opCounterB, whose parity picks between branches. decodeString locks on IndexedXorState.lock
 * because it loops on a shared static index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    /**
     * The % 128 updates keep both counters in 0 to 127; the parity of a counter plus a constant
     * chooses between branches in several methods.
     */
    private static int opCounterA;
    private static int opCounterB = 1;
    private static long xorKeyLong = 5567102319877844361L;
    private static char[] xorKeyChars = {};

    /**
     * Runs the task either with execute or with executeOnExecutor on
     * AsyncTask.THREAD_POOL_EXECUTOR; the choice compares Build.VERSION.SDK_INT with a threshold
     * picked by counter parity.
     */
    public static void executeTask(AsyncTask<Object, Object, Object> asyncTask, Object... objArr) {
        int next = opCounterB + 125;
        opCounterA = next % 128;
        if (next % 2 != 0 ? (Build.VERSION.SDK_INT >= 108 ? 23 : 73) != 23 : (Build.VERSION.SDK_INT >= 11 ? 24 : 84) != 24) {
            asyncTask.execute(objArr);
            int next2 = opCounterB + 63;
            opCounterA = next2 % 128;
            if (!(next2 % 2 != 0)) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next3 = opCounterB + 67;
        opCounterA = next3 % 128;
        int i2 = next3 % 2;
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
    }

    /**
     * The returned value comes from Calendar.getInstance().getTimeInMillis() on both branches.
     */
    public static long currentTimeMillis() {
        int i;
        long timeInMillis;
        int next = opCounterA + 45;
        opCounterB = next % 128;
        if (next % 2 == 0) {
            i = '&';
        } else {
            i = 'T';
        }
        if (i != 84) {
            timeInMillis = Calendar.getInstance().getTimeInMillis();
            try {
                ((SdkUtils) null).hashCode_();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            timeInMillis = Calendar.getInstance().getTimeInMillis();
        }
        return timeInMillis;
    }

    public static long elapsedRealtime() {
        int next = opCounterB + 1;
        opCounterA = next % 128;
        int i = next % 2;
        // Time since boot including deep sleep, unaffected by wall-clock changes.
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        int next2 = opCounterB + 89;
        opCounterA = next2 % 128;
        if ((next2 % 2 != 0 ? 'W' : '\\') != '\\') {
            ((SdkUtils) null).hashCode_();
        }
        return elapsedRealtime2;
    }

    /**
     * Returns the decrypted text, or whatever was read before a failure. The result is an empty
     * string when decoding or key setup fails, because both catch blocks report the error and fall
     * through to the builder.
     */
    public static String decryptString(String encoded, String password, String ivHex, String saltHex) {
        StringBuilder builder = new StringBuilder();
        try {
            // Flag 0 is Base64.DEFAULT; a null encoded string throws here, the outer catch reports
            // it, and the result is empty.
            byte[] decoded = Base64.decode(encoded.getBytes(), 0);
            // the first 16 bytes of the decoded input are not part of the cipher text
            byte[] payload = Arrays.copyOfRange(decoded, 16, decoded.length);
            InputStream stream = null;
            try {
                byte[] ivBytes = hexToBytes(ivHex);
                byte[] saltBytes = hexToBytes(saltHex);
                // The transformation, key algorithm, provider and charset names all come from
                // decodeString.
                Cipher instance = Cipher.getInstance(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20, ViewConfiguration.getJumpTapTimeout() >> 16).intern());
                // The key is derived from the password and the hex salt with one iteration and a
                // 256-bit key length.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1, 256);
                char c = (char) (android.os.Process.myTid() >> 22);
                int i = 34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                String intern = decodeString(c, i, 21 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1)).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char c2 = (char) (19269 - (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1));
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 3;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Mode 2 is Cipher.DECRYPT_MODE. The IV is the first getBlockSize() bytes of
                // ivBytes, so a shorter IV throws and goes to the inner catch.
                instance.init(2, SecretKeyFactory.getInstance(intern, decodeString(c2, lastIndexOf, 53 + (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1)).intern()).generateSecret(pBEKeySpec), new IvParameterSpec(ivBytes, 0, instance.getBlockSize()));
                stream = new CipherInputStream(new ByteArrayInputStream(payload), instance);
                decodeString((char) (ViewConfiguration.getTapTimeout() >> 16), 5 - KeyEvent.normalizeMetaState(0), 56 - Color.blue(0)).intern();
                byte[] bArr = new byte[8192];
                // Reads 8192-byte chunks until read returns -1, decoding each chunk to a String
                // and appending it.
                for (int read = stream.read(bArr); read >= 0; read = stream.read(bArr)) {
                    builder.append(new String(bArr, 0, read, decodeString((char) KeyEvent.keyCodeFromString(""), 5 - (ViewConfiguration.getFadingEdgeLength() >> 16), 56 + Gravity.getAbsoluteGravity(0, 0)).intern()));
                    int i2 = opCounterB + 19;
                    opCounterA = i2 % 128;
                    int i3 = i2 % 2;
                }
                try {
                    // Closes the stream on success; any exception from close is ignored so the
                    // text already read is still returned.
                    stream.close();
                    int i4 = opCounterB + 39;
                    opCounterA = i4 % 128;
                    int i5 = i4 % 2;
                } catch (Throwable ignored) {
                }
            } catch (Throwable th) {
                // Failures after Base64 decoding are reported through ErrorReporter with false as
                // the last argument; the finally block then closes the stream if it was opened.
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char c3 = (char) ((uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1) - 1);
                    int axisFromString = 13 - MotionEvent.axisFromString("");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String intern2 = decodeString(c3, axisFromString, (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1) + 60).intern();
                    char scrollBarFadeDuration = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                    ErrorReporter.report(intern2, decodeString(scrollBarFadeDuration, 22 + (globalActionKeyTimeout2 < 0 ? -1 : globalActionKeyTimeout2 == 0 ? 0 : 1), View.combineMeasuredStates(0, 0) + 75).intern(), th, false);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable th4) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(decodeString((char) (1 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)), KeyEvent.normalizeMetaState(0) + 14, TextUtils.getOffsetBefore("", 0) + 61).intern(), decodeString((char) TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 27, 97 - TextUtils.indexOf("", '0', 0, 0)).intern(), th4, false);
        }
        String sb = builder.toString();
        int i6 = opCounterA + 111;
        opCounterB = i6 % 128;
        int i7 = i6 % 2;
        return sb;
    }

    /**
     * Converts each pair of hex digits to one byte, with the first digit shifted left by 4: "1f"
     * gives (1 << 4) + 15 = 31. An odd length makes the last charAt(i2 + 1) throw
     * StringIndexOutOfBoundsException.
     */
    private static byte[] hexToBytes(String str) {
        int length = str.length();
        byte[] bArr = new byte[(length / 2)];
        int i2 = 0;
        int next = opCounterA + 79;
        opCounterB = next % 128;
        int i = next % 2;
        while (i2 < length) {
            bArr[i2 / 2] = (byte) ((Character.digit(str.charAt(i2), 16) << 4) + Character.digit(str.charAt(i2 + 1), 16));
            i2 += 2;
        }
        int next3 = opCounterA + 25;
        opCounterB = next3 % 128;
        int i3 = next3 % 2;
        return bArr;
    }

    /**
     * Returns a new ArrayList of the distinct elements of both lists, in HashSet iteration order;
     * a null list2 just removes duplicates from list. Example: [a, b] and [b, c] give three
     * elements.
     */
    public static List mergeLists(List list, List list2) {
        int i;
        Set set = new HashSet(list);
        if (list2 == null) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 1) {
            int next = opCounterB + 121;
            opCounterA = next % 128;
            int i2 = next % 2;
            set.addAll(list2);
        }
        ArrayList arrayList = new ArrayList(set);
        int i3 = opCounterA + 17;
        opCounterB = i3 % 128;
        int i4 = i3 % 2;
        return arrayList;
    }

    private int hashCode_() {
        return super.hashCode();
    }

    /**
     * Builds a string of length chars where char i is xorKeyChars[offset + i] XOR i * xorKeyLong
     * XOR keyA, narrowed to 16 bits. The lock is needed because the loop index is the shared
     * static IndexedXorState.counter.
     */
    private static String decodeString(char keyA, int length, int offset) {
        String result;

        synchronized (IndexedXorState.lock) {
            char[] out = new char[length];
            IndexedXorState.counter = 0;

            while (IndexedXorState.counter < length) {
                out[IndexedXorState.counter] = (char) (int)(
                        xorKeyChars[IndexedXorState.counter + offset]
                                ^ IndexedXorState.counter * xorKeyLong
                                ^ keyA);
                IndexedXorState.counter++;
            }

            result = new String(out);
        }

        return result;
    }
}
