package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSender {
    final LocalStorage dispatcher;
    private final int timeoutMs;
    private final String endpoint;
    private final String appKey;

    public ReportSender(String endpoint, String appKey, LocalStorage dispatcher) {
        this.appKey = appKey;
        this.timeoutMs = 10 * 1000;
        this.endpoint = endpoint;
        this.dispatcher = dispatcher;
    }

    public static JsonEnvelope createEnvelope(JSONObject json) {
        return new JsonEnvelope(json);
    }

    public void requestList(int limit, ListCallback callback) {
        LocalStorage.getHandler().post(new StoredEventsReadTask(this, limit, callback));
    }

    public void requestIndex(final IndexCallback callback) {
        LocalStorage.getHandler().post(new SafeTask() {
            @Override
            public void execute() {
                String key = withAppKey(decodePairs((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1,
                        (byte) ((android.os.Process.myTid() >> 22) + 102), "").intern());
                final int index = dispatcher.getInt(key);
                Threads.postToMainThread(new SafeTask() {
                    @Override
                    public void execute() {
                        callback.onIndex(index);
                    }
                });
            }
        });
    }

    public void send(final JsonEnvelope envelope, final SafeRunnable task) {
        LocalStorage.getHandler().post(new SafeTask() {
            @Override
            public void execute() {
                boolean isExpired = dispatcher.getInt(withAppKey(decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1, "", false,
                        1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        135 - View.combineMeasuredStates(0, 0)).intern())) <= timeoutMs; if (isExpired) {
                    String uuid = encodePayload(envelope);
                    if (TextUtils.isEmpty(uuid)) {
                        LeveledLog.log(buildKey(), decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12, "", true,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 192).intern(), decodeChars(Color.rgb(0, 0, 0) + 16777261, "", true,
                                25 - Color.blue(0), (byte) KeyEvent.getModifierMetaStateMask() + 183).intern(), true);
                        return;
                    }
                    String json;
                    try {
                        json = envelope.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }
                    String key = buildKey();
                    float length = PointF.length(0.0F, 0.0F);
                    String str1 = decodeChars(12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", true,
                            6 - (byte) KeyEvent.getModifierMetaStateMask(),
                            192 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
                    String str2 = decodeChars(15 - KeyEvent.getDeadChar(0, 0), "", true,
                            2 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            Long.signum(android.os.Process.getElapsedCpuTime()) + 185).intern();
                    LeveledLog.logWithDetails(key, str1, str2,
                                json, true);
                    dispatcher.put(uuid, json);
                }
                if (task != null) Threads.postToMainThread(task);
            }
        });
    }

    public void submit(final JsonEnvelope envelope) {
        LocalStorage.getHandler().post(new SafeTask() {
            @Override
            public void execute() {
                dispatcher.remove(encodePayload(envelope));
            }
        });
    }

    private String encodePayload(JsonEnvelope envelope) {
        String uuid = envelope.getUuid();
        return withAppKey(uuid);
    }

    String withAppKey(String str) {
        return appKey + str;
    }

    String buildKey() {
        String str = decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern();
        String key = str + endpoint + decodeString("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        return key;
    }

    private static long seedKey = 4123541699750076595L;
    private static char[] keyChars = {'*'};
    private static char keyChar = '\u0001';
    private static int charOffset = 93;

    // Decodes an obfuscated string by shifting each character, then optionally rotating and reversing the result.
    private static String decodeChars(int length, String data, boolean reverse, int rotation, int shift) {
        char[] source = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CharShiftState.lock) {
            char[] chars = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                chars[CharShiftState.index] = (char) (CharShiftState.current + shift);
                chars[CharShiftState.index] -= charOffset;
                CharShiftState.index++;
            }
            if (rotation > 0) {
                CharShiftState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CharShiftState.rotation, CharShiftState.rotation);
                System.arraycopy(copy, CharShiftState.rotation, chars, 0, length - CharShiftState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = chars[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    private static String decodePairs(int decodeOffset, byte decodeSeedChar, String decodeKeyChar) {
        char[] decodeData = decodeKeyChar != null ? decodeKeyChar.toCharArray() : null;
        String decodeResult;
        synchronized (DecodeGlobals.decodeLock) {
            char[] keyChars = ReportSender.keyChars;
            char keyChar = ReportSender.keyChar;
            int decodeLength = decodeOffset;
            decodeResult = new String(decodeInit(decodeLength, decodeSeedChar, decodeData, keyChars, keyChar));
        }
        return decodeResult;
    }

    // Decodes character pairs through a square lookup table of the given width.
    private static char[] decodeInit(int length, byte decodeSeedChar, char[] decodeData, char[] table, char decodeKeyChar) {
        char[] chars = new char[length];
        if (length % 2 != 0) {
            chars[--length] = (char) (decodeData[length] - decodeSeedChar);
        }
        if (length > 1) {
            DecodeGlobals.decodeOffset = 0;
            while (DecodeGlobals.decodeOffset < length) {
                DecodeGlobals.decodeKeyChar = decodeData[DecodeGlobals.decodeOffset];
                DecodeGlobals.decodeSeedChar = decodeData[DecodeGlobals.decodeOffset + 1];
                if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                    chars[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - decodeSeedChar);
                    chars[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - decodeSeedChar);
                } else {
                    DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / decodeKeyChar;
                    DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % decodeKeyChar;
                    DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / decodeKeyChar;
                    DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % decodeKeyChar;
                    if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                        DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + decodeKeyChar - 1) % decodeKeyChar;
                        DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + decodeKeyChar - 1) % decodeKeyChar;
                        chars[DecodeGlobals.decodeOffset] = table[DecodeGlobals.decodeStep * decodeKeyChar + DecodeGlobals.decodeIndex];
                        chars[DecodeGlobals.decodeOffset + 1] = table[DecodeGlobals.decodeCount * decodeKeyChar + DecodeGlobals.decodeLength];
                    } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                        DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + decodeKeyChar - 1) % decodeKeyChar;
                        DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + decodeKeyChar - 1) % decodeKeyChar;
                        chars[DecodeGlobals.decodeOffset] = table[DecodeGlobals.decodeStep * decodeKeyChar + DecodeGlobals.decodeIndex];
                        chars[DecodeGlobals.decodeOffset + 1] = table[DecodeGlobals.decodeCount * decodeKeyChar + DecodeGlobals.decodeLength];
                    } else {
                        chars[DecodeGlobals.decodeOffset] = table[DecodeGlobals.decodeStep * decodeKeyChar + DecodeGlobals.decodeLength];
                        chars[DecodeGlobals.decodeOffset + 1] = table[DecodeGlobals.decodeCount * decodeKeyChar + DecodeGlobals.decodeIndex];
                    }
                }
                DecodeGlobals.decodeOffset += 2;
            }
        }
        return chars;
    }

    private static String decodeString(String decodeKeyChar, int decodeSeedChar) {
        char[] decodeData = decodeKeyChar != null ? decodeKeyChar.toCharArray() : null;
        String str;
        synchronized (ShuffleUtils.lock) {
            char[] result = ShuffleUtils.shuffleChars(ReportSender.seedKey, decodeData, decodeSeedChar);
            ShuffleUtils.primaryCount = 4;
            while (ShuffleUtils.primaryCount < result.length) {
                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                result[ShuffleUtils.primaryCount] = (char) (result[ShuffleUtils.primaryCount] ^ result[ShuffleUtils.primaryCount % 4] ^ (int) (ShuffleUtils.secondaryCount * ReportSender.seedKey));
                ShuffleUtils.primaryCount++;
            }
            str = new String(result, 4, result.length - 4);
        }
        return str;
    }

    public interface IndexCallback {
        void onIndex(int index);
    }

    public interface ListCallback {
        void onList(List<JsonEnvelope> list);
    }
}
