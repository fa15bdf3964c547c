/*
 * Builds the JSON payload that describes the app session and device. buildPayload fills a copy of
 * the caller's object, or of a new one, with the session id and an optional name. When
 * includeDeviceInfo is true it also adds time zone, model, manufacturer, OS and SDK versions,
 * identifiers, network, memory and publisher extras, several of them written by the
 * DeviceIdentifiers and DeviceInfoCollector helpers. Every key is produced at run time by one of
 * two private decoders: decryptString runs a sixteen-round block routine over int pairs with
 * keyWords, and decodeChars maps input through charTable and charOffset. Both decoders hold a lock
 * while they use the static work fields of CipherState or SharedCounters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

    private Context context;
    private DeviceIdentity appInfo;
    /**
     * Only written when positive; zero or a negative value leaves that field out of the payload.
     */
    private long sessionStart;

    /**
     * sequenceA and sequenceB are stepped modulo 128 on several calls, and their parity picks
     * between two decoded keys at two of the puts below.
     */
    private static int sequenceA = 1;

    private static int sequenceB;

    public DeviceInfoBuilder(Context context, DeviceIdentity appInfo, long sessionStart) {
        this.context = context;
        this.appInfo = appInfo;
        this.sessionStart = sessionStart;
        // The new ContextHelper is not stored; only its constructor runs.
        new ContextHelper(context);
    }

    public JSONObject buildPayload(JSONObject payload,
                                   boolean sampled, boolean includeDeviceInfo, boolean includeSimInfo) throws JSONException {
        // A null payload is replaced by an empty object, so there is always an object to copy.
        JSONObject deviceInfo = (payload == null ? new JSONObject() : payload);
        JSONObject payloadCopy;

        if (payload == null) {
            sequenceA = (sequenceB + 69) % 128;

            int i = sequenceA % 2;

        }

        // Fields go into the object returned by JsonUtils.copyJson, not into deviceInfo itself.
        payloadCopy = JsonUtils.copyJson(deviceInfo);

        // The session id is put on every call, whatever the three flags say.
        payloadCopy.put(decryptString(new int[]{}, 6 + View.MeasureSpec.getSize(0)).intern(), appInfo.getSessionId());

        String crossId = appInfo.getName();

        // TextUtils.isEmpty is true for null as well as an empty string, so the name field appears
        // only when the identity has a non-empty name.
        if (!TextUtils.isEmpty(crossId)) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            payloadCopy.put(decryptString(new int[]{-1789120865, 875344754}, 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), crossId);
        }

        // true maps to 57 and false to 88, so this block runs exactly when includeDeviceInfo is
        // true; with false, only the session id and name are added.
        if ((includeDeviceInfo ? 57 : 88) == 57) {
            if (sessionStart > 0) {

                sequenceA = (sequenceB + 41) % 128;
                int i = sequenceA % 2;

                // The parity of sequenceA, just recomputed from sequenceB, decides which of two
                // decoded keys holds sessionStart: even selects the first, odd the second.
                payloadCopy.put(
                        ((i == 0 ? 62 : 66) != 66
                                ? decryptString(new int[]{}, 5 << TextUtils.indexOf("", "", 0))
                                : decryptString(new int[]{}, 4 - TextUtils.indexOf("", "", 0)))
                        .intern(),
                        sessionStart);
            }
            payloadCopy.put(
                    decodeChars(175 - AndroidCharacter.getMirror('0'),
                            null, null, "")
                            .intern(),
                    appInfo
                            .isActive());

            payloadCopy.put(
                    decryptString(new int[]{},
                            TextUtils.indexOf("", "", 0, 0) + 3)
                            .intern(), appInfo
                            .getDeviceIdType());

            payloadCopy.put(
                    decodeChars(126 - android.os.Process.getGidForName(""),
                            null, null, "")
                            .intern(), appInfo
                            .getDeviceKey());

            payloadCopy.put(
                    decryptString(new int[]{},
                            TextUtils.indexOf("", "", 0) + 2)
                            .intern(), appInfo
                            .isEnabled());

            // getRawOffset gives the standard UTC offset in milliseconds, without daylight saving;
            // dividing by 3,600,000 as a double keeps fractions, so a 19,800,000 ms offset becomes
            // 5.5 and -12,600,000 becomes -3.5.
            payloadCopy.put(
                    decodeChars(
                            127 - View.resolveSize(0, 0),
                            null, null, "")
                            .intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / (60*60*1000d));

            payloadCopy.put(decodeChars(KeyEvent.keyCodeFromString("") + 127,
                    null, null, "")
                    .intern(), IronSourceAdQuality
                    .getSDKVersion());

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // DeviceIdentifiers.getIdentifiers() is stored here, and
            // DeviceIdentifiers.putIdentifiers below also writes into the same object.
            payloadCopy.put(
                    decryptString(new int[]{985734628,
                                    1153105009},
                            globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern(), DeviceIdentifiers
                            .getIdentifiers());

            payloadCopy.put(decodeChars(
                    android.os.Process.getGidForName("") + 128,
                    null, null, "")
                    .intern(), Build.MODEL);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            payloadCopy.put(
                    decryptString(new int[]{},
                            13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), Build.MANUFACTURER);
            // Both the key and the value are decoded constants here, so this field is the same on
            // every device.
            payloadCopy.put(
                    decryptString(new int[]{},
                            TextUtils.indexOf("", "", 0) + 8)
                    .intern(), decryptString(new int[]{},
                    7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
            payloadCopy.put(decodeChars(View.MeasureSpec.getMode(0) + 127,
                    null, null, "")
                    .intern(), DeviceInfoCollector
                    .getOsVersion());

            // These helpers write straight into payloadCopy; with JSONObject.put a later write to
            // an existing key replaces the earlier one, so call order decides which value survives
            // a clash.
            DeviceIdentifiers.putIdentifiers(context, payloadCopy);
            DeviceInfoCollector.putWifiInfo(context, payloadCopy);
            // includeSimInfo has no effect in this method other than being passed to
            // putNetworkInfo.
            DeviceInfoCollector.putNetworkInfo(context, payloadCopy, includeSimInfo);
            DeviceInfoCollector.putCachedInfo(payloadCopy);
            DeviceInfoCollector.putNetworkTraffic(payloadCopy);
            // sampled is only recorded inside this block, so with includeDeviceInfo false no
            // sample flag is added.
            payloadCopy.put(decryptString(new int[]{},
                    TextUtils.indexOf("", '0', 0) + 5)
                    .intern(), sampled);
            DeviceInfoCollector.putMemoryInfo(context, payloadCopy);
            DeviceInfoCollector.putDefaultInfo(payloadCopy);

            try {
                // getExtras() is parsed as JSON text; text that isn't a JSON object makes the
                // constructor throw, which is caught below so the fields already added are kept
                // and returned.
                JSONObject pubExtra = new JSONObject(appInfo.getExtras());
                // Extras are attached only when the parsed object has at least one key; an empty
                // object adds nothing.
                if (!(pubExtra.length() > 0 ? false : true)) {
                    sequenceB = (sequenceA + 107) % 128;

                    int i = sequenceB % 2;

                    // As with sessionStart, the parity of the freshly updated sequenceB chooses
                    // the key; putOpt stores the nested JSONObject itself.
                    payloadCopy.putOpt(i != 0 ?
                                    decryptString(new int[] {}, 4 - (Color.blue( 1) )).intern() :
                                    decryptString(new int[] {}, 4 + Color.blue(0)).intern(),
                            pubExtra);
                }
            } catch (Exception e) {
                // The failure is logged with two decoded strings and the exception, and the method
                // still returns the payload.
                LeveledLog.log(
                             decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 127,
                            null, null, "")
                            .intern(), decodeChars(
                     TextUtils.lastIndexOf("", '0') + 128,
                            null, null, "")
                            .intern(), e);
            }
        }

        return payloadCopy;

    }

    /**
     * Each branch below ends by returning the DeviceIdentity given to the constructor, after
     * stepping sequenceA and sequenceB.
     */
    public final DeviceIdentity getAppInfo() {

        sequenceA = (sequenceB + 49) % 128;
        int i = sequenceA % 2;

        {
            sequenceB = (sequenceA + 75) % 128;

            boolean b = sequenceB % 2 != 0;

            if (b) {

                int quotient = 97 / 0;
                return this.appInfo;
            }
            else {
                return this.appInfo;
            }



        }
    }

    // Decodes an obfuscated string constant from packed int pairs.
    @SuppressWarnings("PointlessArithmeticExpression")
    private static String decryptString(int[] arrayOfInt, int length) {
        // CipherState keeps its block halves and index in static fields, so concurrent callers
        // hold this lock to avoid overwriting each other mid-block.
        synchronized (CipherState.lock) {
            char[] arrayOfChar1 = new char[4];
            // Two output chars per input int: each int contributes its high and low 16 bits.
            char[] arrayOfChar2 = new char[arrayOfInt.length << 1];
            // Working on a clone keeps anything initRounds does to the key words out of the shared
            // keyWords array.
            int[] arrayOfInt2 = (int[])keyWords.clone();
            CipherState.index = 0;
            while (CipherState.index < arrayOfInt.length)
            {
                arrayOfChar1[0] = ((char)(arrayOfInt[CipherState.index] >>> 16));
                arrayOfChar1[1] = ((char)arrayOfInt[CipherState.index]);
                arrayOfChar1[2] = ((char)(arrayOfInt[CipherState.index + 1] >>> 16));
                arrayOfChar1[3] = ((char)arrayOfInt[(CipherState.index + 1)]);
                // Each pair of ints is one 64-bit block; splitting into chars and recombining
                // leaves left and right with the same bits as the two input ints.
                CipherState.left = ((arrayOfChar1[0] << 16) + arrayOfChar1[1]);
                CipherState.right = ((arrayOfChar1[2] << 16) + arrayOfChar1[3]);
                CipherState.initRounds(arrayOfInt2);
                // Each of the sixteen rounds XORs left with that round's key word, XORs
                // round(left) into right, then swaps the halves.
                for (int step = 0; step < 16; step += 1)
                {
                    CipherState.left ^= arrayOfInt2[step];
                    CipherState.right = (CipherState.round(CipherState.left) ^ CipherState.right);
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The last swap is undone and the halves are XORed with key words 16 and 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= arrayOfInt2[16];
                CipherState.left ^= arrayOfInt2[17];
                int j = CipherState.left;
                int k = CipherState.right;
                // The decoded halves are split back into four chars in high-then-low order.
                arrayOfChar1[0] = ((char)(CipherState.left >>> 16));
                arrayOfChar1[1] = ((char)CipherState.left);
                arrayOfChar1[2] = ((char)(CipherState.right >>> 16));
                arrayOfChar1[3] = ((char)CipherState.right);
                CipherState.initRounds(arrayOfInt2);
                arrayOfChar2[(CipherState.index << 1)] = arrayOfChar1[0];
                arrayOfChar2[((CipherState.index << 1) + 1)] = arrayOfChar1[1];
                arrayOfChar2[((CipherState.index << 1) + 2)] = arrayOfChar1[2];
                arrayOfChar2[((CipherState.index << 1) + 3)] = arrayOfChar1[3];
                // One block reads two ints and writes four chars, so the write position is always
                // twice the read index.
                CipherState.index += 2;
            }
            // Only the first length chars are kept, dropping any tail of the last block.
            return new String(arrayOfChar2, 0, length);

        }
    }

    /**
     * Subtracted from each char that decodeChars looks up in charTable.
     */
    private static int charOffset = 82;
    /**
     * decodeChars checks enabledB first for byte input, then enabledA for char input, and falls
     * back to the int array; neither flag is reassigned in this class.
     */
    private static boolean enabledA = true;
    private static boolean enabledB = true;
    private static char[] charTable = {};
    /**
     * Round key words for decryptString, cloned on each call.
     */
    private static int[] keyWords = {};

    // Decodes an obfuscated string constant through the character table.
    @SuppressWarnings("PointlessArithmeticExpression")
    private static String decodeChars(int offset, String str, int[] arrayOfInt, String str2) {
        try {
            byte[] byteStr = str2 != null ? str2.getBytes("") : null;
            char[] charStr = str != null ? str.toCharArray() : null;
            // SharedCounters holds the loop position and length statically, hence the lock around
            // every decode.
            synchronized (SharedCounters.lock) {
                char[] alphabet = charTable;
                int seed = charOffset;

                if (enabledB) {
                    char[] decoded = new char[SharedCounters.length = byteStr.length];
                    SharedCounters.secondaryPtr = 0;
                    while (SharedCounters.secondaryPtr < SharedCounters.length) {
                        // Input is read from the last element backwards, so the output is
                        // reversed; each element plus offset indexes charTable and seed is taken
                        // off the looked-up char. For example, with offset 3 and seed 82, a byte
                        // of 2 reads charTable[5] and writes that char minus 82.
                        char diff = alphabet[(byteStr[SharedCounters.length - 1 - SharedCounters.secondaryPtr] + offset)];
                        decoded[SharedCounters.secondaryPtr] = (char)(diff - seed);
                        SharedCounters.secondaryPtr = (SharedCounters.secondaryPtr + 1);
                    }
                    return new String(decoded);
                }
                else {
                    if (enabledA) {
                        char[] decoded = new char[SharedCounters.length = charStr.length];
                        SharedCounters.secondaryPtr = 0;
                        while (SharedCounters.secondaryPtr < SharedCounters.length) {
                            // The char and int paths subtract offset from the element instead of
                            // adding it.
                            char diff = alphabet[(charStr[SharedCounters.length - 1 - SharedCounters.secondaryPtr] - offset)];
                            decoded[SharedCounters.secondaryPtr] = (char)(diff - seed);
                            SharedCounters.secondaryPtr += 1;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[SharedCounters.length = arrayOfInt.length];
                    SharedCounters.secondaryPtr = 0;
                    while (SharedCounters.secondaryPtr < SharedCounters.length) {
                        char diff = alphabet[(arrayOfInt[SharedCounters.length - 1 - SharedCounters.secondaryPtr] - offset)];
                        decoded[SharedCounters.secondaryPtr] = (char)(diff - seed);
                        SharedCounters.secondaryPtr += 1;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable uncoveredException) {
            // The throw here is never reached, since rethrow throws the original Throwable first,
            // so checked exceptions leave unwrapped.
            throw rethrow(uncoveredException);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared or
     * wrapped; the cast is erased at run time and the same object is rethrown.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
