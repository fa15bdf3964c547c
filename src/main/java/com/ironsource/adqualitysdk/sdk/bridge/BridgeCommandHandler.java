/*
 * Holds a small record (payload, text, amount, title, an enabled flag and a sent flag) and exposes
 * it through invoke, which maps a command name to a getter, a setter, a JSON snapshot or a text
 * summary. invoke narrows the command by its hashCode in a switch and then confirms with equals
 * against a name that one of two private decoders builds at run time, so a matching hash alone
 * never selects a branch. Setter branches read their value as argument 0 through getArg inherited
 * from ArgUtils. Both decoders read static key fields assigned once in the static initializer, and
 * each holds its own lock object while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCommandHandler extends ArgUtils implements Invocable {
    /**
     * Added to deltaOffset in decryptKey to form the first decoded character.
     */
    private static int keyOffsetA;
    private static short[] shortKeys;
    private String payload;
    private String text = "";
    /**
     * Starts at -1.0 so that toJson leaves the amount out until a value above -1.0 is stored.
     */
    private double amount = -1.0;
    private String title;
    private boolean enabled;
    /**
     * toJson writes the sent key only while this is true, and only when the data object already
     * has another key.
     */
    private boolean sent = false;
    /**
     * Added to every table index decryptKey computes, so the large lengthOffset constants that
     * callers pass come back down to small indices.
     */
    private static int keyOffsetB;
    /**
     * Base length for decryptKey, so the decoded length is keyBase + extraLength; with keyBase 45,
     * an extraLength of -39 gives 6 characters.
     */
    private static int keyBase;
    /**
     * Non-null, so decryptKey takes its byte-table branches rather than the shortKeys ones.
     */
    private static byte[] byteKeys;
    /**
     * Round keys for decryptLiteral: B and C mix into the update of the second character, D and A
     * into the update of the first.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    static {
        keyOffsetA = -1872897135;
        keyOffsetB = -1478315181;
        keyBase = 45;
        byteKeys = new byte[] {};

        cipherKeyA = '\u647f';
        cipherKeyB = '\u6b37';
        cipherKeyC = '\u1379';
        cipherKeyD = '\u5c17';
    }

    // Decodes an obfuscated literal with a 16-round TEA-style cipher over character pairs.
    private static String decryptLiteral(String encrypted,int length) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        // The loop index lives in a shared static field, so the lock keeps two concurrent decodes
        // from advancing each other's position.
        synchronized (LiteralDecoderState.lock) {
            char[] output = new char[input.length];
            LiteralDecoderState.index = 0;
            // Consumes characters two at a time, so the input length must be even.
            while (LiteralDecoderState.index < input.length) {
                char[] workBuffer = new char[2];
                workBuffer[0] = input[LiteralDecoderState.index];
                workBuffer[1] = input[LiteralDecoderState.index + 1];
                // The round value starts here and drops by 0x9E37 after each of the 16 rounds,
                // undoing the rounds in reverse order.
                int sum = 0xE390;

                for (int round = 0; round < 16; round++) {
                    // Compound assignment on a char narrows to 16 bits, so each update wraps
                    // modulo 65536; the second half is updated from the first, then the first from
                    // the new second.
                    workBuffer[1] -= (sum + workBuffer[0]) ^ ((workBuffer[0] << 4) + cipherKeyB) ^ ((workBuffer[0] >>> 5) + cipherKeyC);
                    workBuffer[0] -= (sum + workBuffer[1]) ^ ((workBuffer[1] << 4) + cipherKeyD) ^ ((workBuffer[1] >>> 5) + cipherKeyA);
                    sum -= 0x9E37;
                }

                output[LiteralDecoderState.index] = workBuffer[0];
                output[LiteralDecoderState.index + 1] = workBuffer[1];
                LiteralDecoderState.index += 2;
            }

            // Keeps only the first length characters and drops any padding, so length must not
            // exceed the decoded array.
            return new String(output, 0, length);
        }
    }

    // Decodes an obfuscated string from the key tables, each character derived from the previous one.
    private static String decryptKey(short constantShort, int lengthOffset, int deltaOffset, byte xorByte, int extraLength) {
        synchronized (KeyDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // A sum of exactly -1 means the length is instead read from the key table at
            // lengthOffset + keyOffsetB.
            int lengthBytes = BridgeCommandHandler.keyBase + extraLength;
            boolean isZeroLength = (lengthBytes == -1);

            if (isZeroLength) {
                if (byteKeys != null) {
                    lengthBytes = (byte) (byteKeys[lengthOffset + BridgeCommandHandler.keyOffsetB] + BridgeCommandHandler.keyBase);
                } else {
                    lengthBytes = (short) (shortKeys[lengthOffset + BridgeCommandHandler.keyOffsetB] + BridgeCommandHandler.keyBase);
                }
            }

            // A length of zero or less yields an empty string.
            if (lengthBytes > 0) {
                // countA starts at the last table position for this string and is decremented on
                // each read, so the table is walked from end to start.
                KeyDecoderState.countA = lengthOffset + lengthBytes - 2 + BridgeCommandHandler.keyOffsetB + (isZeroLength ? 1 : 0);
                KeyDecoderState.flagByte = xorByte;
                // Each next character is the previous one plus (table entry + constantShort) XOR
                // xorByte; for example, after 'a' (97) an entry sum of 5 with xorByte 0 gives 'f'
                // (102).
                KeyDecoderState.flagChar = (char) (deltaOffset + BridgeCommandHandler.keyOffsetA);
                sb.append(KeyDecoderState.flagChar);
                KeyDecoderState.separatorChar = KeyDecoderState.flagChar;
                KeyDecoderState.countB = 1;

                while (KeyDecoderState.countB < lengthBytes) {
                    if (byteKeys != null) {
                        // The byte cast wraps the sum into -128..127 before the XOR, while the
                        // short branch below wraps it to 16 bits.
                        KeyDecoderState.flagChar = (char) (KeyDecoderState.separatorChar + ((byte) (byteKeys[KeyDecoderState.countA--] + constantShort) ^ KeyDecoderState.flagByte));
                    } else {
                        KeyDecoderState.flagChar = (char) (KeyDecoderState.separatorChar + ((short) (shortKeys[KeyDecoderState.countA--] + constantShort) ^ KeyDecoderState.flagByte));
                    }
                    sb.append(KeyDecoderState.flagChar);
                    KeyDecoderState.separatorChar = KeyDecoderState.flagChar;
                    KeyDecoderState.countB++;
                }
            }

            return sb.toString();
        }
    }

    public final void setPayload(String payload) {
        this.payload = payload;
    }

    private String getPayload() {
        return this.payload;
    }

    private void setText(String text) {
        this.text = text;
    }

    private String getText() {
        return this.text;
    }

    public final void setAmount(Double amount) {
        this.amount = amount;
    }

    private Double getAmount() {
        return this.amount;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setSent(boolean sent) {
        this.sent = sent;
    }

    private boolean isSent() {
        return this.sent;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private String getTitle() {
        return this.title;
    }

    /**
     * Joins a decoded prefix, the current text, a decoded separator and a label, where the label
     * is one of two decoded strings picked by the enabled flag.
     */
    private String buildDescription() {
        String label;
        if (this.isEnabled()) {
            label = decryptLiteral("", 10 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        } else {
            label = decryptKey((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    KeyEvent.keyCodeFromString("") + 1478315181, KeyEvent.keyCodeFromString("") + 1872897233,
                    (byte) (KeyEvent.keyCodeFromString("") + 66), -39 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                    .intern();
        }

        return decryptLiteral("", View.resolveSizeAndState(0, 0, 0) + 10).intern() + this.text
                + decryptLiteral("", 1 - TextUtils.getOffsetBefore("", 0)).intern() + label;
    }

    /**
     * Produces an object whose data member holds payload, amount and title, or an empty object
     * when none of these is set.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            // On org.json, put with a null value removes the key, so a null payload or title is
            // simply absent.
            data.put(JsonKeys.PAYLOAD, this.payload);
            // Strict comparison: an amount of 0.0 is written, while -1.0 or less is left out.
            if (this.amount > -1.0) {
                data.put(JsonKeys.AMOUNT, this.amount);
            }

            data.put(JsonKeys.TITLE, this.title);
        } catch (JSONException e) {
            // ignored
        }

        // With no fields present, the sent flag is not written either; sent alone still yields an
        // empty result.
        if (data.length() > 0) {
            try {
                if (this.sent) {
                    data.put(JsonKeys.SENT, true);
                }

                result.put(JsonKeys.DATA, data);
            } catch (JSONException e) {
                // ignored
            }
        }

        return result;
    }

    @Override
    public final Object invoke(String command, List<Object> arguments, ScriptEventSink eventSink) {
        // The platform values computed in each branch only feed the decoder's numeric parameters
        // and are not used elsewhere.
        switch (command.hashCode()) {
            case -2010356102:
                if (command.equals(decryptLiteral("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21).intern())) {
                    return this.buildDescription();
                }
                break;
            case -1679773410: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float length = PointF.length(0.0F, 0.0F);
                if (command.equals(decryptKey((short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1478315259,
                        ExpandableListView.getPackedPositionChild(0L) + 1872897251,
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 73), -31 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    // Stores whatever getArg returns for argument 0 as a String, including null.
                    this.setTitle(this.getArg(arguments, 0, String.class));
                    return null;
                }
                break;
            }
            case -1457409854: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (command.equals(decryptKey((short) Color.green(0),
                        1478315186 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        1872897238 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 83),
                        -29 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    return this.getPayload();
                }
                break;
            }
            case -1033133001:
                if (command.equals(decryptLiteral("", 12 - Color.alpha(0)).intern())) {
                    // setAmount unboxes the Double that getArg returns into the primitive field.
                    this.setAmount(this.getArg(arguments, 0, Double.class));
                    return null;
                }
                break;
            case -869156349:
                if (command.equals(decryptLiteral("", ImageFormat.getBitsPerPixel(0) + 7).intern())) {
                    // Returns a fresh JSONObject on each call, so later setter calls do not change
                    // an object already returned.
                    return this.toJson();
                }
                break;
            case -303276684: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (command.equals(decryptKey((short) (-1 - android.os.Process.getGidForName("")),
                        1478315223 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        1872897238 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) (AndroidCharacter.getMirror('0') - 29),
                        -24 - MotionEvent.axisFromString("")).intern())) {
                    return this.getText();
                }
                break;
            }
            case 91962794:
                if (command.equals(decryptLiteral("", 13 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return this.getTitle();
                }
                break;
            case 701278346: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (command.equals(decryptKey((short) KeyEvent.normalizeMetaState(0),
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1478315243,
                        1872897251 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 72),
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 29).intern())) {
                    // The value stored here picks which label buildDescription appends.
                    this.setEnabled(this.getArg(arguments, 0, Boolean.class));
                    return null;
                }
                break;
            }
            case 1006114614:
                if (command.equals(decryptLiteral("", ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                    this.setPayload(this.getArg(arguments, 0, String.class));
                    return null;
                }
                break;
            case 1009851624: {
                float minVolume = AudioTrack.getMinVolume();
                if (command.equals(decryptKey((short) (ViewConfiguration.getEdgeSlop() >> 16),
                        Color.argb(0, 0, 0, 0) + 1478315201,
                        TextUtils.indexOf("", '0', 0) + 1872897251,
                        (byte) (-82 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 23).intern())) {
                    this.setText(this.getArg(arguments, 0, String.class));
                    return null;
                }
                break;
            }
            case 1314266045:
                if (command.equals(decryptLiteral("", 11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    this.setSent(this.getArg(arguments, 0, Boolean.class));
                    // Reports the value just stored.
                    return this.isSent();
                }
                break;
            case 1402845873: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (command.equals(decryptKey((short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        1478315272 - (android.os.Process.myPid() >> 22),
                        View.combineMeasuredStates(0, 0) + 1872897238,
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 65),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 35).intern())) {
                    return this.isSent();
                }
                break;
            }
            case 1641431166:
                if (command.equals(decryptLiteral("", Color.rgb(0, 0, 0) + 16777233).intern())) {
                    return this.isEnabled();
                }
                break;
            case 1712841667: {
                float length = PointF.length(0.0F, 0.0F);
                if (command.equals(decryptLiteral("",
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern())) {
                    return this.getAmount();
                }
                break;
            }
            // Hashes that match no case fall through to the final null return.
            default:
                break;
        }
        return null;
    }
}
