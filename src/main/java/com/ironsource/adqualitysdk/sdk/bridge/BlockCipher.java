/*
 * Runs a keyed Feistel transform on a pair of 32-bit ints and writes the resulting pair to out.
 * Decryption runs the same rounds after reversing the subkey array in place, then restores it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * This class encrypts and decrypts an integer pair using the
 * given round keys.
 *
 */
public final class BlockCipher {

    public static void crypt(int left, int right, boolean encrypt, int rounds, int[] subKeys, int[][] sBoxes, int[] out) {
        int outSecond;
        int outFirst;
        if (!encrypt) {
            // Reversing in place changes the caller's array until the matching reversal below
            // restores it.
            reverseKey(subKeys);
        }
        int xl = left;
        int xr = right;
        for (int round = 0; round < rounds; round++) {
            int temp = xr;
            xr = xl ^ subKeys[round];
            // Each byte of xr indexes one of four 256-entry tables, so sBoxes needs at least four
            // rows.
            xl = temp ^ ((sBoxes[2][(xr >>> 8) & 255] ^ (sBoxes[0][xr >>> 24] + sBoxes[1][(xr >>> 16) & 255])) + sBoxes[3][xr & 255]);
        }
        // The last two subkeys whiten the output, so subKeys needs at least rounds + 2 entries.
        int second = xl ^ subKeys[subKeys.length - 2];
        int first = xr ^ subKeys[subKeys.length - 1];
        if (!encrypt) {
            reverseKey(subKeys);
            outFirst = first;
            outSecond = second;
        } else {
            outSecond = second;
            outFirst = first;
        }
        out[0] = outFirst;
        out[1] = outSecond;
    }

    private static void reverseKey(int[] keys) {
        int index = 0;
        while (index < keys.length / 2) {
            int temp = keys[index];
            keys[index] = keys[(keys.length - index) - 1];
            keys[(keys.length - index) - 1] = temp;
            index++;
        }
    }
}
