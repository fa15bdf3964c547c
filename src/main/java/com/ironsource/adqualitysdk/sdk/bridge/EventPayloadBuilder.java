/*
 * Builds JSON event payloads for one session and runs the event work on a background HandlerThread
 * owned by this instance. postEvent and postEvents queue an EventPayloadTask or a BatchPayloadTask
 * on that thread. Those tasks call buildPayload, which extends the parent's payload with
 * wall-clock and elapsed times, the session identifier and number, the send count, an SDK-enabled
 * flag and, optionally, app info. The send count and event index are instance counters that static
 * accessors read and advance. Payload keys are produced at runtime by two static char decoders,
 * each guarding its shared state with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayloadBuilder extends DeviceInfoBuilder {

    /**
     * Mask whose low 16 bits are XORed into every char by decodeXorString.
     */
    private static long decodeKeyLong = 8120460044130060946L;
    static int stateIndex = 1;
    static int stateCounter;
    /**
     * Source chars for decipherChars, read at offset plus position.
     */
    private static char[] decodeTable = {};
    private static long decodeKeyMix = -6478126046702780720L;
    private int sessionNumber;
    int sendCount;
    int eventIndex;
    private String sessionUuid;
    private Handler handler;

    /**
     * Post-increment: returns the current send count and stores count + 1. For example, with
     * sendCount 4 it returns 4 and leaves 5. Both branches do the same work.
     */
    static int nextSendCount(EventPayloadBuilder sender) {
        int i = stateCounter + 123;
        stateIndex = i % 128;
        int count;
        int next;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            count = sender.sendCount;
            next = count + 1;
        } else {
            count = sender.sendCount;
            next = count + 1;
        }
        sender.sendCount = next;
        return count;
    }

    /**
     * Reads the event index without changing it.
     */
    static int getEventIndex(EventPayloadBuilder sender) {
        int i = stateIndex + 123;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        int index = sender.eventIndex;
        int i4 = i1 + 35;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return index;
    }

    /**
     * Post-increment: returns the index before advancing it, so the first call after construction
     * returns 1 and leaves 2.
     */
    static int nextEventIndex(EventPayloadBuilder sender) {
        int i = stateCounter + 85;
        int i1 = stateIndex = i % 128;
        int i2 = i % 2;
        int index = sender.eventIndex++;
        int i4 = i1 + 67;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return index;
    }

    /**
     * The send count starts at 0 and the event index at 1. Each builder starts its own
     * HandlerThread, and that thread's looper backs the handler, so every posted task for this
     * builder runs in posting order on one thread.
     */
    EventPayloadBuilder(Context context, DeviceIdentity deviceIdentity, int sessionNumber, String sessionUuid, long sessionStart) {
        super(context, deviceIdentity, sessionStart);
        this.sessionNumber = sessionNumber;
        this.sendCount = 0;
        this.eventIndex = 1;
        this.sessionUuid = sessionUuid;
        HandlerThread handlerThread = new HandlerThread(decodeXorString("",
                37950 - TextUtils.indexOf("", '0', 0)).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    // Returns the send count, or 1 while nothing has been counted yet.
    private int currentSendCount() {
        int i = stateCounter + 109;
        stateIndex = i % 128;
        int i1;
        if ((i % 2 == 0 ? 66 : 43) != 66) {
            if ((sendCount == 0 ? 1 : 0) != 0) {
                i1 = stateIndex + 1;
                stateCounter = i1 % 128;
                int i2 = i1 % 2;
                return 1;
            }
        } else {
            int i2 = sendCount;
            try {
                ((EventPayloadBuilder) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (i2 == 0) {
                i1 = stateIndex + 1;
                stateCounter = i1 % 128;
                int i3 = i1 % 2;
                return 1;
            }
        }
        // A non-zero count is returned as stored; for example, a sendCount of 3 yields 3.
        int i2 = sendCount;
        int i3 = stateIndex + 79;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return i2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i2;
    }

    public final synchronized void postEvent(String eventName, JSONObject event, JSONObject customInfo, boolean sampled, EventGeneratedListener listener) {
        // The task is queued and the call returns at once; the listener is called later, after the
        // background thread builds the payload.
        handler.post(new EventPayloadTask(this, eventName, event, customInfo, sampled, listener));
        int i = stateIndex + 111;
        stateCounter = i % 128;
        int i2 = i % 2;
    }

    public final void postEvents(JSONArray events, boolean sampled, EventGeneratedListener listener) {
        // Unlike postEvent, this method is not synchronized; Handler.post is itself thread-safe.
        handler.post(new BatchPayloadTask(this, sampled, events, listener));
        int i = stateCounter + 11;
        stateIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * Both clocks are sampled together under the instance lock before the parent payload is built,
     * so the two values describe the same moment.
     */
    @Override
    public final JSONObject buildPayload(JSONObject customInfo, boolean sampled, boolean includeDeviceInfo, boolean includeSimInfo) throws JSONException {
        long currentTimeMillis;
        long elapsedRealtime;
        synchronized (this) {
            currentTimeMillis = SdkUtils.currentTimeMillis();
            elapsedRealtime = SdkUtils.elapsedRealtime();
        }
        JSONObject payload = super.buildPayload(customInfo, sampled, includeDeviceInfo, includeSimInfo);
        try {
            // optLong yields 0 when the parent put no timestamp, which skips the adjustment below.
            // The key is removed either way, so it never reaches the final payload under that
            // name.
            long storedTimestamp = payload.optLong(JsonKeys.TIMESTAMP_KEY);
            payload.remove(JsonKeys.TIMESTAMP_KEY);
            // When a stored timestamp exists, the live times are kept under two extra keys and the
            // main time fields switch to the stored moment. For example, now 10,000, stored 7,000
            // and elapsed 500 give an adjusted elapsed time of 500 - 3,000 = -2,500.
            if (storedTimestamp != 0L) {
                // Shift the elapsed time by the same offset as the stored timestamp
                long adjustedElapsed = elapsedRealtime - (currentTimeMillis - storedTimestamp);
                payload.put(decipherChars((char) (Color.red(0) + 38005), KeyEvent.normalizeMetaState(0) + 3,
                        android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), currentTimeMillis);
                payload.put(decipherChars((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44972),
                        3 - (ViewConfiguration.getKeyRepeatDelay() >> 16), KeyEvent.getDeadChar(0, 0) + 3).intern(), elapsedRealtime);
                currentTimeMillis = storedTimestamp;
                elapsedRealtime = adjustedElapsed;
            }
            // These two keys receive either the live times or, after the shift above, the stored
            // timestamp and the adjusted elapsed time.
            payload.put(decodeXorString("", 12569 - KeyEvent.normalizeMetaState(0)).intern(), currentTimeMillis);
            payload.put(decipherChars((char) (Color.blue(0) + 1930), TextUtils.indexOf("", '0', 0) + 3,
                    54 - AndroidCharacter.getMirror('0')).intern(), elapsedRealtime);
            payload.put(decodeXorString("", (ViewConfiguration.getTapTimeout() >> 16) + 29269).intern(),
                    this.sessionUuid);
            payload.put(decipherChars((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 3 - View.getDefaultSize(0, 0),
                    7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), sessionNumber);
            char c = (char) (43826 - (ViewConfiguration.getTouchSlop() >> 8));
            float complexToFloat = TypedValue.complexToFloat(0);
            payload.put(decipherChars(c, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11).intern(), currentSendCount());
            // The flag is added only when SdkCore reports the SDK as enabled; otherwise the key is
            // absent rather than false.
            if (SdkCore.getInstance().isSdkEnabled()) {
                float minVolume = AudioTrack.getMinVolume();
                payload.put(decipherChars((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 4 - Color.red(0),
                        14 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), true);
            }
            // includeSimInfo is used only by the parent builder; here device info means the app
            // info taken from the config.
            if (includeDeviceInfo) {
                addDeviceInfo(payload);
            }
        } catch (JSONException e) {
            String tag = decodeXorString("",
                    37951 - TextUtils.indexOf("", "", 0)).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LeveledLog.error(tag, decipherChars(c, length, 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), e);
        }
        return payload;
    }

    /**
     * Builds an app-info object from the current SdkConfig (app id, app version, SDK version and
     * platform) and stores it in the payload under a decoded key. On a JSON failure it logs the
     * error and leaves the payload without that entry.
     */
    private synchronized void addDeviceInfo(JSONObject payload) {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        int i1 = i % 2;
        SdkConfig config = AdQualityConfig.getInstance().getConfig();
        JSONObject appInfo = JsonUtils.buildObject(config.getAppId(), config.getAppVersion(), config.getSdkVersion(), config.getPlatform());
        try {
            char c = (char) (38887 - View.MeasureSpec.getMode(0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            payload.put(decipherChars(c, 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    90 - AndroidCharacter.getMirror('0')).intern(), appInfo);
        } catch (JSONException e) {
            String tag = decodeXorString("",
                    37951 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            char c = (char) (53706 - View.MeasureSpec.getSize(0));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            LeveledLog.error(tag, decipherChars(c, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 31,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 51).intern(), e);
            return;
        }
        int i2 = stateCounter + 119;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 18 : 54) != 54) {
            try {
                ((EventPayloadBuilder) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string by XOR-ing each char with a position-dependent key.
    private static String decodeXorString(String str, int key) {
        char[] toCharArray = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The DecoderState fields are shared statics, so the lock serialises decoding across
        // threads.
        synchronized (DecoderState.lock) {
            DecoderState.count = key;
            char[] cArr = new char[toCharArray.length];
            DecoderState.index = 0;
            while (DecoderState.index < toCharArray.length) {
                // Each char is XORed with index * key and with the low 16 bits of decodeKeyLong.
                // At index 0 the product is 0, so the first char's mask does not depend on key.
                cArr[DecoderState.index] = (char) (toCharArray[DecoderState.index] ^ DecoderState.index * DecoderState.count ^ decodeKeyLong);
                DecoderState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    // Decodes a slice of the decode table starting at the given offset.
    private static String decipherChars(char c, int length, int offset) {
        String str;
        synchronized (IndexedXorState.lock) {
            // Reads decodeTable[offset] through decodeTable[offset + length - 1]. For example,
            // length 3 and offset 5 reads entries 5, 6 and 7, each XORed with counter *
            // decodeKeyMix and with c.
            char[] cArr = new char[length];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                cArr[IndexedXorState.counter] = (char) (decodeTable[IndexedXorState.counter + offset] ^ IndexedXorState.counter * decodeKeyMix ^ c);
                IndexedXorState.counter++;
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * Callback for a finished payload. BatchPayloadDeliveryTask and EventPayloadDeliveryTask
     * invoke it from their execute methods.
     */
    public interface EventGeneratedListener {
        void onEventGenerated(JSONObject payload);
    }

    /**
     * Returns the hash code computed by the parent class's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
