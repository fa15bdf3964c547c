/*
 * Relays ad lifecycle events. Display and close notifications go straight to the registered
 * ISAdQualityAdListener, while each reportEvent method builds an event name with decodeBits or
 * decodeShifted and hands it, with the JSON payload, to postEvent. postEvent queues work on the
 * supplied Handler; on that thread dispatchEvent lets every registered EventInterceptor add
 * fields, moves the ad id and session id into a separate custom-info object, and passes both to
 * the EventAgent. reportAdSampled instead deduplicates by a session/impression key, applies a
 * random sampling gate, builds the event with EventAgent.createEvent and sends it with
 * sendSampledEvent on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {

    // Branch selector counters
    private static int flowCounter = 1;
    private static int flowMirror = 0;
    // Encoded character table and shift used by the string decoders
    private static char[] encodedChars = {};
    /**
     * Subtracted from every character in decodeShifted after the caller's offset is added, so each
     * output character is source + offset - 155; an offset of 260, for example, gives a net shift
     * of +105.
     */
    private static int charShift = 155;
    /**
     * May be null; the notify methods check it before calling and skip the callback when no
     * listener is set.
     */
    private ISAdQualityAdListener listener;
    /**
     * A HashSet, so adding an equal interceptor twice keeps one entry; mergeInterceptors iterates
     * over a copy of it.
     */
    private Set<EventInterceptor> interceptors = new HashSet<EventInterceptor>();
    /**
     * Keys of ads already reported, built as session id + separator + impression id; access is
     * guarded by synchronizing on this set, and entries are never removed here.
     */
    private Set<String> sentKeys = new HashSet<String>();
    private EventAgent eventSender;
    private Handler handler;

    /**
     * The handler decides which thread dispatchEvent and the interceptors run on; eventSender
     * receives every outgoing event.
     */
    public AdEventDispatcher(Handler handler, EventAgent eventSender) {
        this.eventSender = eventSender;
        this.handler = handler;
    }

    public final void setListener(ISAdQualityAdListener listener) {
        int i = flowCounter + 17;
        flowMirror = i % 128;
        int i2 = i % 2;
        this.listener = listener;
        int i3 = flowCounter + 27;
        flowMirror = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 0 : (char) 2) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void notifyAdDisplayed(JSONObject event) {
        int i = flowMirror + 105;
        flowCounter = i % 128;
        int i2 = i % 2;
        // optInt yields 0 when the ad type key is absent, and that value still goes through
        // ISAdQualityAdType.fromInt.
        int adFormat = event.optInt(JsonKeys.AD_TYPE);
        // Copied to a local so the null check and the callback use the same reference even if
        // setListener replaces the field in between.
        ISAdQualityAdListener current = this.listener;
        if ((current != null ? (char) 2 : (char) 25) == 2) {
            int i3 = flowMirror + 95;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            current.adDisplayed(event.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(adFormat));
            int i5 = flowMirror + 105;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    public final void notifyAdClosed(JSONObject event) {
        int i = flowCounter + 109;
        flowMirror = i % 128;
        int i2 = i % 2;
        if ((i2 == 0 ? (char) 1 : (char) 0) != 0) {
            // With no listener both branches return before reading the event, so a missing
            // listener is not an error.
            if (this.listener == null) {
                int i3 = flowMirror + 29;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } else {
            ISAdQualityAdListener current = this.listener;
            int isNull;
            try {
                ((AdEventDispatcher) null).superHashCode();
                isNull = current == null ? 1 : 0;
            } catch (Throwable th) {
                throw th;
            }
            if (isNull != 0) {
                int i5 = flowMirror + 29;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        }
        this.listener.adClosed(event.optString(JsonKeys.AD_ID), ISAdQualityAdType.fromInt(event.optInt(JsonKeys.AD_TYPE)));
        int i7 = flowMirror + 29;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        int i9 = flowMirror + 29;
        flowCounter = i9 % 128;
        int i10 = i9 % 2;
    }

    public final void reportEventOne(JSONObject event) {
        int i = flowMirror + 3;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The name is interned and posted; dispatchEvent later removes the ad id and session id
        // from this same object on the handler thread, so callers should not rely on its contents
        // afterwards.
        postEvent((i2 != 0 ? decodeBits("", true, new int[0]) : decodeBits("", false, new int[0])).intern(), event);
        int i3 = flowCounter + 69;
        flowMirror = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void reportEventTwo(JSONObject event) {
        int i = flowCounter + 57;
        flowMirror = i % 128;
        int i1 = i % 2;
        postEvent(decodeBits("", true, new int[0]).intern(), event);
        int i2 = flowMirror + 3;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void reportEventThree(JSONObject event) {
        int i = flowMirror + 31;
        flowCounter = i % 128;
        int length;
        int rotation;
        int offset;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            length = (ViewConfiguration.getKeyRepeatDelay() >>> 22) * 35;
            rotation = 98 >> TextUtils.indexOf("", 'N');
            offset = Color.red(0) + 18928;
        } else {
            // For any key-repeat delay under 65536 ms the shift yields 0; with TextUtils.indexOf
            // on an empty string returning -1 and Color.red(0) returning 0, this branch passes
            // length 11, rotation 9 and offset 260.
            length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
            rotation = TextUtils.indexOf("", '0') + 10;
            offset = 260 - Color.red(0);
        }
        postEvent(decodeShifted(length, "", true, rotation, offset).intern(), event);
    }

    public final void reportEventFour(JSONObject event) {
        int i = flowMirror + 51;
        flowCounter = i % 128;
        int i2 = i % 2;
        postEvent(decodeShifted(TextUtils.lastIndexOf("", '0', 0, 0) + 11, "", false, ImageFormat.getBitsPerPixel(0) + 8, Color.green(0) + 259).intern(), event);
        int i3 = flowCounter + 123;
        flowMirror = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void reportEventFive(JSONObject event) {
        int i = flowCounter + 111;
        flowMirror = i % 128;
        int i2 = i % 2;
        postEvent(decodeBits("", false, new int[0]).intern(), event);
        int i3 = flowCounter + 79;
        flowMirror = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 7 : 11) != 11) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void reportEventSix(JSONObject event) {
        int i = flowMirror + 101;
        flowCounter = i % 128;
        postEvent((i % 2 != 0 ? decodeBits("", true, new int[0]) : decodeBits("", true, new int[0])).intern(), event);
        int i4 = flowMirror + 23;
        flowCounter = i4 % 128;
        if ((i4 % 2 != 0 ? '/' : 22) == 22) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void reportEventSeven(JSONObject event) {
        int i = flowCounter + 47;
        flowMirror = i % 128;
        postEvent((i % 2 != 0 ? decodeBits("", false, new int[0]) : decodeBits("", true, new int[0])).intern(), event);
    }

    /**
     * Returns right after queuing; interceptors and the EventAgent run later on the handler's
     * thread, in the order the posts were made.
     */
    public final void postEvent(final String eventName, final JSONObject object) {
        handler.post(new SafeTask() {
            @Override
            public final void execute() {
                // runDispatch is the static entry point the anonymous task uses to reach the
                // private dispatchEvent.
                AdEventDispatcher.runDispatch(AdEventDispatcher.this, eventName, object);
            }
        });
        int i = flowCounter + 65;
        flowMirror = i % 128;
        if ((i % 2 != 0 ? 38 : 62) != 38) {
            return;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    private void dispatchEvent(String eventName, JSONObject object) {
        // Interceptors run first, so an ad id or session id they add is also moved into customInfo
        // below.
        mergeInterceptors(eventName, object);
        JSONObject customInfo = new JSONObject();
        try {
            // If a key is absent, remove returns null and JSONObject.put with a null value stores
            // nothing, so customInfo simply lacks that key; a JSONException is swallowed and
            // leaves customInfo partly filled.
            customInfo.put(JsonKeys.AD_ID, object.remove(JsonKeys.AD_ID));
            customInfo.put(JsonKeys.SESSION_ID, object.remove(JsonKeys.SESSION_ID));
        } catch (JSONException unused) {
        }
        this.eventSender.sendEvent(eventName, object, customInfo);
        int i = flowCounter + 91;
        flowMirror = i % 128;
        if ((i % 2 != 0 ? '+' : 29) == '+') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void reportAd(String adId, String impressionId, String sessionId, String adType) {
        int i = flowMirror + 81;
        flowCounter = i % 128;
        int i2 = i % 2;
        if ((i2 != 0 ? '*' : 30) != 42) {
            // Passes no ad info and underSdkControl false, so a repeated session/impression pair
            // is dropped unless reporting is enabled in AdQualityConfig.
            reportAdSampled(adId, impressionId, sessionId, adType, null, false);
        } else {
            reportAdSampled(adId, impressionId, sessionId, adType, null, false);
        }
        int i3 = flowCounter + 99;
        flowMirror = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 6 : '!') == 6) {
            try {
                ((AdEventDispatcher) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void reportAdSampled(String adId, String impressionId, String sessionId, String adType, JSONObject adInfo, boolean underSdkControl) {
        // String concatenation turns a null session or impression id into the text "null", so all
        // null-id reports share one key per other id.
        String key = sessionId + decodeBits("", false, new int[0]).intern() + impressionId;
        synchronized (this.sentKeys) {
            // A repeated key stops here only when underSdkControl is false and reporting is
            // disabled; otherwise the key is recorded (a no-op if already present) and the report
            // continues.
            if (!this.sentKeys.contains(key) || underSdkControl || AdQualityConfig.getInstance().isReportingEnabled()) {
                this.sentKeys.add(key);
            } else {
                return;
            }
        }
        // Math.random() * 100 lies in [0, 100), so a rate of 100 lets every report through, 0 lets
        // none through, and 25 passes about one in four; the key is already recorded above, so a
        // report dropped here is not retried under the same key.
        if (!(Math.random() * 100.0 < getSamplingRate())) {
            LeveledLog.log(decodeBits("", false, new int[0]).intern(), decodeShifted(49 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", false, 20 - (ViewConfiguration.getWindowTouchSlop() >> 8), View.MeasureSpec.getMode(0) + 250).intern());
            return;
        }
        // Unlike postEvent, this path merges interceptors and sends synchronously on the calling
        // thread.
        JSONObject event = EventAgent.createEvent(adId, impressionId, sessionId, adType, adInfo);
        mergeInterceptors(decodeBits(null, true, new int[0]).intern(), event);
        this.eventSender.sendSampledEvent(decodeBits(null, true, new int[0]).intern(), event);
    }

    private void mergeInterceptors(String eventName, JSONObject event) {
        // Iterating a copy keeps an interceptor that calls addInterceptor during the loop from
        // disturbing the iteration; HashSet order is unspecified, so interceptors cannot rely on
        // running before one another.
        for (EventInterceptor eventInterceptor : new HashSet<EventInterceptor>(this.interceptors)) {
            int i = flowMirror + 79;
            flowCounter = i % 128;
            JSONObject extra;
            if (i % 2 == 0) {
                extra = eventInterceptor.intercept(eventName, event);
                int skip;
                try {
                    int length = ((Object[]) null).length;
                    skip = extra != null ? 0 : 1;
                } catch (Throwable th) {
                    throw th;
                }
                if (skip != 0) {
                    continue;
                }
            } else {
                extra = eventInterceptor.intercept(eventName, event);
                if ((extra != null ? 79 : 30) != 79) {
                    continue;
                }
            }
            // Only non-null results reach this merge; each result is folded into the same event,
            // so later interceptors see what earlier ones added.
            JsonUtils.mergeJson(event, extra);
            int i2 = flowMirror + 35;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Not synchronized, unlike the guarded sentKeys; calls racing with a mergeInterceptors copy
     * may or may not be seen by that pass.
     */
    public final void addInterceptor(EventInterceptor interceptor) {
        int i = flowMirror + 107;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            this.interceptors.add(interceptor);
        } else {
            this.interceptors.add(interceptor);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns a percentage for reportAdSampled: 100, meaning send everything, when sampling is
     * disabled in AdQualityConfig, otherwise the configured rate.
     */
    private static double getSamplingRate() {
        int i = flowMirror + 47;
        flowCounter = i % 128;
        int i1 = i % 2;
        if (!AdQualityConfig.getInstance().isSamplingEnabled()) {
            int i2 = flowMirror + 123;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return 100.0;
            }
            try {
                int i3 = 14 / 0;
                return 100.0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return AdQualityConfig.getInstance().getSamplingRate();
    }

    // Decodes a string from the encoded character table
    private static String decodeBits(String str, boolean reverse, int[] params) {
        // params holds start, length, subtrahend and rotation in that order; the characters are
        // copied from encodedChars, then optionally unpacked, rotated left, reversed and shifted
        // down, all under BitDecodeState.lock because the loop index is a shared static.
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            synchronized (BitDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    BitDecodeState.index = 0;
                    char previous = '\0';
                    while (BitDecodeState.index < length) {
                        if (bits[BitDecodeState.index] == 1) {
                            // Each output character is the table character doubled, plus the bit,
                            // minus the previous output; for example, table value 10 with bit 1
                            // after a previous output of 3 gives 21 - 3 = 18.
                            unpacked[BitDecodeState.index] = (char) (((chars[BitDecodeState.index] << 1) + 1) - previous);
                        } else {
                            unpacked[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[BitDecodeState.index];
                        BitDecodeState.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation: with length 5 and rotation 2, the order a b c d e
                // becomes c d e a b.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        reversed[BitDecodeState.index] = chars[(length - BitDecodeState.index) - 1];
                        BitDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (subtrahend > 0) {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        chars[BitDecodeState.index] = (char) (chars[BitDecodeState.index] - params[2]);
                        BitDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            // Rethrows any failure, including checked exceptions from getBytes, without wrapping
            // it.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters
    private static String decodeShifted(int length, String str, boolean reverse, int rotation, int offset) {
        // Each character becomes source + offset - charShift, and the result is then rotated left
        // by rotation and optionally reversed; str must hold at least length characters, and the
        // shared DecodeState fields are only touched under DecodeState.lock.
        char[] source = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.offset = 0;
            while (DecodeState.offset < length) {
                DecodeState.radix = source[DecodeState.offset];
                chars[DecodeState.offset] = (char) (DecodeState.radix + offset);
                chars[DecodeState.offset] -= charShift;
                DecodeState.offset++;
            }
            if (rotation > 0) {
                DecodeState.index = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.index, DecodeState.index);
                System.arraycopy(copy, DecodeState.index, chars, 0, length - DecodeState.index);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.offset = 0;
                while (DecodeState.offset < length) {
                    reversed[DecodeState.offset] = chars[(length - DecodeState.offset) - 1];
                    DecodeState.offset++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    static void runDispatch(AdEventDispatcher dispatcher, String name, JSONObject object) {
        int i = flowCounter + 49;
        flowMirror = i % 128;
        int i1 = i % 2;
        dispatcher.dispatchEvent(name, object);
        int i2 = flowCounter + 73;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable escapes without being declared;
     * the RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
