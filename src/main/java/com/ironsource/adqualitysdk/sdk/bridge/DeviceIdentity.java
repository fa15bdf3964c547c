/*
 * Holds per-device session details: a session id, a device key, enabled, active and closed flags,
 * a name, a map of extras and a device id type. The constructor fills the device key through the
 * private decode routine, which runs under the lock in DecoderState and uses that class's shared
 * loop index. Only the device key accessors are synchronized; the other fields are read and
 * written without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceIdentity
{
    /**
     * intMask and longMask are never assigned in this class and stay 0, so in decode only charMask
     * changes the XOR.
     */
    private static char charMask = '\u3169';
    private static int intMask;
    private static long longMask;

    private String sessionId = "";
    private String deviceKey;
    private boolean enabled = true;
    private String name = "";
    private boolean active = false;
    private Map<String, String> extras = new HashMap<>();
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean closed = false;

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final synchronized String getDeviceKey() {
        return deviceKey;
    }

    public final synchronized void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    /**
     * Returns the map that is stored, not a copy, so a caller's changes show up in this object.
     */
    public final Map<String, String> getExtras() {
        return extras;
    }

    public final void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public final boolean isClosed() {
        return closed;
    }

    /**
     * Nothing shown here clears the flag again, so once closed the object stays closed.
     */
    public final void close() {
        closed = true;
    }

    public DeviceIdentity() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The seed is the sign of the elapsed CPU time minus one, so a positive time gives 0, zero
        // gives -1 and a negative time gives -2, each cast to char.
        deviceKey = decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                "", "\0\0\0\0",
                (ViewConfiguration.getScrollBarSize() >> 8) - 1377182404, "").intern();
    }

    // Decodes an obfuscated string constant using the shared cipher state.
    private static String decode(char seed, String data, String key, int keyOffset, String seedKey) {
        char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The loop index and the current value live in the static fields of DecoderState, so this
        // lock keeps concurrent decodes from overwriting each other's position.
        synchronized (DecoderState.lock) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // The seed only changes the first state slot, and keyOffset is added to the third
            // carry slot truncated to 16 bits.
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Each step reads slot i mod 4 and carry slot (i+2) mod 4 and writes slot (i+3)
                // mod 4; for example i=0 writes slot 3 using carry 2, and i=1 writes slot 0 using
                // carry 3.
                int carryIndex = (DecoderState.index + 2) % 4;
                int stateIndex = (DecoderState.index + 3) % 4;
                DecoderState.value = (char) ((state[DecoderState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = DecoderState.value;
                int position = DecoderState.index;
                char encoded = dataChars[DecoderState.index];
                // The XOR result is cast to char, so only the low 16 bits of each mask affect the
                // output.
                decoded[position] = (char) (int) (state[stateIndex] ^ encoded ^ longMask ^ intMask ^ charMask);
                DecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
