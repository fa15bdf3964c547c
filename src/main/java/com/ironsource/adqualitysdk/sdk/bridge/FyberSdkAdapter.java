/*
 * Resolves class names sent through the bridge to Fyber SDK classes, reports the Fyber release
 * version, and registers no handlers. resolveClass works in two stages: a switch on the name's
 * hashCode picks a candidate, an equals check against a string built by decryptString confirms it
 * and sets an index, and a second branch maps that index to a class. decryptString builds each
 * string from a slice of cipherTable, holding FyberDecodeState.lock while it works. Most paths
 * also advance the two static counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberSdkAdapter extends BaseBridge {
    // Rolling counters advanced along the control paths.
    private static int flowState;
    private static int flowSeed = 1;
    /**
     * decryptString copies params[1] chars from here starting at params[0], so every offset and
     * length it is given must fall inside this array.
     */
    private static char[] cipherTable = {};

    public FyberSdkAdapter(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Class resolveClass(String className) {
        int i = -1;
        int hashCode = className.hashCode();
        int i1 = 0;
        switch (hashCode) {
            case -2030618966:
                if ((className.equals(decryptString("",
                        false, new int[]{}).intern()) ? 1 : i1) != 0) {
                    int i2 = flowSeed + 17;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 2;
                }
                break;
            case 68348604:
                if (className.equals(decryptString("", true, new int[]{}).intern())) {
                    int i2 = flowSeed + 11;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 0;
                }
                break;
            case 76098108:
                if ((!className.equals(decryptString("", true, new int[]{}).intern()) ? 1 : i1) != 0) {
                    break;
                }
                i = 3;
                break;
            case 701989717:
                if ((className.equals(decryptString("",
                        true, new int[]{}).intern()) ? 88 : 22) != 88) {
                    break;
                }
                i = 1;
                break;
            default:
                break;
        }
        // Index 0 gives Fyber.class, 1 and 2 both give OfferWallActivity.class, 3 gives
        // Offer.class, and -1 or any other value gives null.
        if (i != 0) {
            if (i != 1 && i != 2) {
                if (i != 3) {
                    return null;
                }
                Class<Offer> cls = Offer.class;
                int i2 = flowSeed + 81;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return cls;
            }
            return OfferWallActivity.class;
        }
        return Fyber.class;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Map<String, BridgeCall> getHandlers() {
        HashMap<String, BridgeCall> map = new HashMap<>();
        int i = flowState + 47;
        flowSeed = i % 128;
        int i1 = i % 2;
        return map;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    public final String getVersion() {
        int i = flowSeed + 65;
        flowState = i % 128;
        String version;
        if ((i % 2 != 0 ? 69 : 40) != 40) {
            version = Fyber.RELEASE_VERSION_STRING;
            try {
                int i1 = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            version = Fyber.RELEASE_VERSION_STRING;
        }
        int i1 = flowState + 11;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        return version;
    }

    // Decodes a string from the cipher table; params holds offset, length, shift and rotation.
    private static String decryptString(String str, boolean reverse, int[] params) {
        try {
            byte[] bits = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            // FyberDecodeState.index is static and reused by every loop below, so the lock stops
            // concurrent calls from advancing each other's position.
            synchronized (FyberDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    FyberDecodeState.index = 0;
                    char previous = '\0';
                    while (FyberDecodeState.index < length) {
                        // Each output char is twice the table char, plus the bit, minus the
                        // previous output char; e.g. table chars 50 then 60 with bits 1 then 0
                        // give 101, then 120 - 101 = 19.
                        if (bits[FyberDecodeState.index] == 1) {
                            decoded[FyberDecodeState.index] = (char) ((chars[FyberDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[FyberDecodeState.index] = (char) ((chars[FyberDecodeState.index] << 1) - previous);
                        }
                        previous = decoded[FyberDecodeState.index];
                        FyberDecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
                // "cdeab", as the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // result for any rotation that is not 0.
                if (reverse) {
                    char[] reversed = new char[length];
                    FyberDecodeState.index = 0;
                    while (FyberDecodeState.index < length) {
                        reversed[FyberDecodeState.index] = chars[length - FyberDecodeState.index - 1];
                        FyberDecodeState.index++;
                    }
                    chars = reversed;
                }
                // Lowers every char by the shift value, which is applied last, after rotation and
                // reversal.
                if (shift > 0) {
                    FyberDecodeState.index = 0;
                    while (FyberDecodeState.index < length) {
                        chars[FyberDecodeState.index] = (char) (chars[FyberDecodeState.index] - params[2]);
                        FyberDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Passes on whatever was thrown, checked exceptions from getBytes included, without
            // this method declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as is; the RuntimeException
     * return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
