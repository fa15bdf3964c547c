/*
 * Supplies a bridge that exposes nothing. getHandlers returns a new empty map, resolveClass
 * returns null for every name, isEnabled always returns true, and getVersion builds its string
 * through decodeString. decodeString walks byteTable backwards, or shortTable when byteTable is
 * null, from a position derived from its arguments. Each character is the previous one plus the
 * xor of the shifted table value and the key, and the shared XorDecodeState fields are used only
 * under one lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class DefaultBridge extends BaseBridge {

    // Branch selector counters
    private static int flowCounter = 0;
    private static int flowMirror = 1;
    /**
     * Added to decodeString's lengthDelta to form the output length; a sum of exactly -1 means the
     * length is read from the table instead.
     */
    private static int offset = 12;
    /**
     * Added to the start argument to index the tables.
     */
    private static int seed = -1169119953;
    /**
     * Added to decodeString's first argument to form the first output character.
     */
    private static int multiplier = 1599440926;
    private static byte[] byteTable = {};
    private static short[] shortTable = null;

    public DefaultBridge(String id) {
        super(id);
    }

    @Override
    final Map<String, BaseBridge.BridgeCall> getHandlers() {
        // A fresh empty map on every call, so a caller that modifies it does not affect later
        // calls.
        Map<String, BaseBridge.BridgeCall> entries = new HashMap<String, BaseBridge.BridgeCall>();
        int i = flowCounter + 49;
        flowMirror = i % 128;
        if ((i % 2 == 0 ? (char) 22 : '1') != '1') {
            try {
                ((DefaultBridge) null).superHashCode();
                return entries;
            } catch (Throwable th) {
                throw th;
            }
        }
        return entries;
    }

    @Override
    final Class resolveClass(String className) {
        int i = flowCounter;
        int i2 = i + 125;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 79;
        flowMirror = i4 % 128;
        int i5 = i4 % 2;
        // Returns null for every class name, so callers must handle an unresolved class.
        return null;
    }

    @Override
    public final String getVersion() {
        int i = flowCounter + 5;
        flowMirror = i % 128;
        int i2 = i % 2;
        short s = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 60);
        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1169119953;
        int i4 = KeyEvent.normalizeMetaState(0) - 1599440857;
        byte b = (byte) (73 - TextUtils.lastIndexOf("", '0', 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String key = decodeString(s, i3, i4, b, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 14).intern();
        int i5 = flowMirror + 115;
        flowCounter = i5 % 128;
        if ((i5 % 2 != 0 ? 94 : 96) != 96) {
            try {
                int i6 = 11 / 0;
                return key;
            } catch (Throwable th) {
                throw th;
            }
        }
        return key;
    }

    @Override
    public final boolean isEnabled() {
        int i = flowCounter + 105;
        int i1 = flowMirror = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 31;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // Always returns true.
        return true;
    }

    // Decodes a string by accumulating xor-ed table values
    private static String decodeString(short delta, int start, int first, byte key, int lengthDelta) {
        String result;
        synchronized (XorDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = DefaultBridge.offset;
            // When the sum is -1, the real length comes from the table entry at seed + start plus
            // offset, and the read position below moves one further to skip that entry.
            int length = lengthDelta + base;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] table = byteTable;
                if (table != null) {
                    length = (byte) (table[seed + start] + base);
                } else {
                    length = (short) (shortTable[seed + start] + base);
                }
            }
            // A length of zero or less appends nothing and returns an empty result.
            if (length > 0) {
                // Reading starts at the last entry and walks backwards: with seed + start = 0 and
                // length 4 (not from the table), the first character comes from first + multiplier
                // and the remaining three come from entries 2, 1 and 0.
                XorDecodeState.position = start + length - 2 + seed + (lengthFromTable ? 1 : 0);
                XorDecodeState.key = key;
                XorDecodeState.current = (char) (first + multiplier);
                builder.append(XorDecodeState.current);
                XorDecodeState.previous = XorDecodeState.current;
                XorDecodeState.count = 1;
                while (XorDecodeState.count < length) {
                    byte[] table = byteTable;
                    if (table != null) {
                        byte value = table[XorDecodeState.position--];
                        XorDecodeState.current = (char) (XorDecodeState.previous + ((byte) (value + delta) ^ XorDecodeState.key));
                    } else {
                        short value = shortTable[XorDecodeState.position--];
                        XorDecodeState.current = (char) (XorDecodeState.previous + ((short) (value + delta) ^ XorDecodeState.key));
                    }
                    builder.append(XorDecodeState.current);
                    XorDecodeState.previous = XorDecodeState.current;
                    XorDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
