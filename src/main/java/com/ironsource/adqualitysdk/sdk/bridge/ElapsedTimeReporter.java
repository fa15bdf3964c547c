package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ElapsedTimeReporter {

    private static char modulusBase = '\u0005';
    private static char[] charTable = {};
    private static long xorKeyLong = 0L;
    private static int xorKeyInt = 0;
    private static char xorKeyChar = '\u71b4';

    // null until the timing snapshot has been read
    private Boolean timeSynced = null;
    // reference time minus the local clock
    private long localTimeOffset;
    private long startTime;
    private long localTime;
    // reference time minus the start time
    private long startTimeOffset;
    private int sessionNumber;

    ElapsedTimeReporter(int sessionNumber) {
        final ElapsedTimeReporter elapsedTimeReporter = this;

        this.sessionNumber = sessionNumber;

        AdQualityConfig.getInstance().runTask(new Action() {

            @Override
            public final void run() {
                TimingSnapshot snapshot = AdQualityConfig.getInstance().getTimingSnapshot();
                long time = snapshot.getSyncedTime();

                if (time != 0) {
                    elapsedTimeReporter.timeSynced = true;
                } else {
                    elapsedTimeReporter.timeSynced = false;
                    time = snapshot.getLocalTime();
                    ErrorReporter.report(decodeShuffled("", View.MeasureSpec.getSize(0)).intern(), decodeShuffled("", TextUtils.indexOf("", '0', 0) + 1).intern(), null, false);
                }

                elapsedTimeReporter.startTime = snapshot.getStartTime();
                elapsedTimeReporter.localTime = snapshot.getLocalTime();
                elapsedTimeReporter.startTimeOffset = time - elapsedTimeReporter.startTime;
                elapsedTimeReporter.localTimeOffset = time - elapsedTimeReporter.localTime;
            }

            private static String decodeShuffled(String encoded, int seed) {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                synchronized (ShuffleUtils.lock) {
                    char[] decoded = ShuffleUtils.shuffleChars(-6932091374861196322L, chars, seed);
                    ShuffleUtils.primaryCount = 4;
                    while (ShuffleUtils.primaryCount < decoded.length) {
                        ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                        decoded[ShuffleUtils.primaryCount] = (char) (decoded[ShuffleUtils.primaryCount] ^ decoded[ShuffleUtils.primaryCount % 4] ^ ShuffleUtils.secondaryCount * -6932091374861196322L);
                        ShuffleUtils.primaryCount++;
                    }
                    return new String(decoded, 4, decoded.length - 4);
                }
            }

        });
    }

    final boolean adjustTimes(JSONObject event) {
        if (hasOffsetKey(event)) {
            return false;
        }
        if (this.timeSynced != null) {
            try {
                applyOffsets(event);
                return true;
            } catch (Exception e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(decodeChars((ViewConfiguration.getJumpTapTimeout() >> 16) + 21, (byte) (52 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "").intern(), decryptString((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "", "\0\0\0\0", TextUtils.lastIndexOf("", '0', 0, 0) + 1679838077, "").intern(), e, false);
            }
        }
        return false;
    }

    private void applyOffsets(JSONObject event) {
        try {
            long time;
            boolean byStartClock;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int id = event.optInt(decodeChars((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4, (byte) ((android.os.Process.myPid() >> 22) + 66), "").intern(), 1);
            // events of this session, or whose clock runs with the start clock, are shifted by the start offset
            if (id == this.sessionNumber || matchesStartClock(event)) {
                time = event.optLong(decodeChars(2 - ExpandableListView.getPackedPositionType(0L), (byte) (97 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern()) + this.startTimeOffset;
                float length = PointF.length(0.0F, 0.0F);
                event.put(decodeChars(3 - Color.blue(0), (byte) (103 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "").intern(), this.startTimeOffset);
                byStartClock = true;
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                time = event.optLong(decodeChars(4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 66), "").intern()) + this.localTimeOffset;
                event.put(decodeChars(TextUtils.getOffsetAfter("", 0) + 3, (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 71), "").intern(), this.localTimeOffset);
                byStartClock = false;
            }
            event.put(EventKeys.TIMESTAMP, time);
            if (!this.timeSynced) {
                event.put(decodeChars(Color.rgb(0, 0, 0) + 16777219, (byte) (104 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern(), false);
            }
            adjustEventTime(event, byStartClock);
            adjustNestedTime(event, byStartClock);
        } catch (JSONException e) {
        }
    }

    private static boolean hasOffsetKey(JSONObject event) {
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (event.has(decodeChars(length, (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 103), "").intern())) {
            return true;
        }
        return event.has(decodeChars(3 - View.resolveSize(0, 0), (byte) (TextUtils.indexOf("", '0', 0) + 71), "").intern());
    }

    private void adjustNestedTime(JSONObject event, boolean byStartClock) {
        JSONObject nested;
        Long adjusted = null;
        try {
            nested = event.optJSONObject(decodeChars(9 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (74 - TextUtils.indexOf("", "", 0)), "").intern());
            if (nested != null) {
                if (byStartClock) {
                    long optLong = nested.optLong(decryptString((char) (59629 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "", "\0\0\0\0", -1377500540 - TextUtils.indexOf("", "", 0, 0), "").intern());
                    if (optLong > 0L) {
                        adjusted = optLong + this.startTimeOffset;
                    }
                } else {
                    char c = (char) (19509 - Color.argb(0, 0, 0, 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long optLong = nested.optLong(decryptString(c, "", "\0\0\0\0", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 234345903, "").intern());
                    if (optLong > 0L) {
                        adjusted = optLong + this.localTimeOffset;
                    }
                }
                if (adjusted != null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    nested.put(decryptString((char) (19509 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), "", "\0\0\0\0", -234345903 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), adjusted);
                }
            }
        } catch (JSONException e) {
        }
    }

    // true when the event's elapsed time agrees with the local clock since start, within 10 ms
    private boolean matchesStartClock(JSONObject event) {
        long elapsed = event.optLong(decodeChars(View.getDefaultSize(0, 0) + 3, (byte) (ImageFormat.getBitsPerPixel(0) + 67), "").intern())
                - event.optLong(decodeChars(1 - ExpandableListView.getPackedPositionChild(0L), (byte) (97 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern());
        return Math.abs(this.localTime - this.startTime - elapsed) <= 10L;
    }

    private void adjustEventTime(JSONObject event, boolean byStartClock) {
        try {
            char length = (char) (7497 - TextUtils.lastIndexOf("", '0'));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (event.has(decryptString(length, "", "\0\0\0\0", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 767672022, "").intern())) {
                long time;
                if (byStartClock) {
                    time = event.optLong(decryptString((char) (TextUtils.indexOf("", '0') + 57793), "", "\0\0\0\0", (ViewConfiguration.getPressedStateDuration() >> 16) + 73742770, "").intern()) + this.startTimeOffset;
                } else {
                    char length2 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 7499);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    time = event.optLong(decryptString(length2, "", "\0\0\0\0", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 767672024, "").intern()) + this.localTimeOffset;
                }
                event.put(decryptString((char) (TextUtils.indexOf("", "", 0) + 7498), "", "\0\0\0\0", -767672023 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern(), time);
            }
        } catch (JSONException e) {
        }
    }

    private static String decodeChars(int length, byte b, String input) {
        char[] srcArray = input != null ? input.toCharArray() : null;
        synchronized (DecodeGlobals.decodeLock) {
            char[] charTable = ElapsedTimeReporter.charTable;
            char modulusBase = ElapsedTimeReporter.modulusBase;
            char[] resultArray = new char[length];
            if (length % 2 != 0) {
                length--;
                resultArray[length] = (char) (srcArray[length] - b);
            }
            if (length > 1) {
                DecodeGlobals.decodeOffset = 0;
                while (DecodeGlobals.decodeOffset < length) {
                    DecodeGlobals.decodeKeyChar = srcArray[DecodeGlobals.decodeOffset];
                    DecodeGlobals.decodeSeedChar = srcArray[DecodeGlobals.decodeOffset + 1];
                    if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                        resultArray[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - b);
                        resultArray[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - b);
                    } else {
                        DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / modulusBase;
                        DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % modulusBase;
                        DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / modulusBase;
                        DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % modulusBase;
                        if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                            DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + modulusBase - 1) % modulusBase;
                            DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + modulusBase - 1) % modulusBase;
                            int firstIndex = DecodeGlobals.decodeStep * modulusBase + DecodeGlobals.decodeIndex;
                            int secondIndex = DecodeGlobals.decodeCount * modulusBase + DecodeGlobals.decodeLength;
                            resultArray[DecodeGlobals.decodeOffset] = charTable[firstIndex];
                            resultArray[DecodeGlobals.decodeOffset + 1] = charTable[secondIndex];
                        } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                            DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + modulusBase - 1) % modulusBase;
                            DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + modulusBase - 1) % modulusBase;
                            int firstIndex = DecodeGlobals.decodeStep * modulusBase + DecodeGlobals.decodeIndex;
                            int secondIndex = DecodeGlobals.decodeCount * modulusBase + DecodeGlobals.decodeLength;
                            resultArray[DecodeGlobals.decodeOffset] = charTable[firstIndex];
                            resultArray[DecodeGlobals.decodeOffset + 1] = charTable[secondIndex];
                        } else {
                            int firstIndex = DecodeGlobals.decodeStep * modulusBase + DecodeGlobals.decodeLength;
                            int secondIndex = DecodeGlobals.decodeCount * modulusBase + DecodeGlobals.decodeIndex;
                            resultArray[DecodeGlobals.decodeOffset] = charTable[firstIndex];
                            resultArray[DecodeGlobals.decodeOffset + 1] = charTable[secondIndex];
                        }
                    }
                    DecodeGlobals.decodeOffset += 2;
                }
            }
            return new String(resultArray);
        }
    }

    private static String decryptString(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (LaggedKeystreamState.lock) {
            char[] cloneArray = (char[]) charArray.clone();
            char[] cloneArray1 = (char[]) charArray2.clone();
            cloneArray[0] = (char) (c ^ cloneArray[0]);
            cloneArray1[2] += (char) i;
            int length = charArray3.length;
            char[] resultArray = new char[length];
            LaggedKeystreamState.sharedIndex = 0;
            while (LaggedKeystreamState.sharedIndex < length) {
                int modIndex1 = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int modIndex2 = (LaggedKeystreamState.sharedIndex + 3) % 4;

                LaggedKeystreamState.sharedChar = (char) ((cloneArray[LaggedKeystreamState.sharedIndex % 4] * 32718 + cloneArray1[modIndex1]) % 65535);
                cloneArray1[modIndex2] = (char) ((cloneArray[modIndex2] * 32718 + cloneArray1[modIndex1]) / 65535);
                cloneArray[modIndex2] = LaggedKeystreamState.sharedChar;

                int resultIndex = LaggedKeystreamState.sharedIndex;
                char originalChar = charArray3[LaggedKeystreamState.sharedIndex];

                resultArray[resultIndex] = (char) (cloneArray[modIndex2] ^ originalChar ^ ElapsedTimeReporter.xorKeyLong ^ ElapsedTimeReporter.xorKeyInt ^ ElapsedTimeReporter.xorKeyChar);

                LaggedKeystreamState.sharedIndex++;
            }

            return new String(resultArray);
        }
    }
}
