package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Static scratch state used by decoders such as BatchPayloadTask's, where index is the pair
 * cursor, so callers must hold lock. The key helpers change nothing and the int helpers return
 * their argument, so any sequence of them leaves data unchanged.
 */
public final class CipherState {
    public static int index;
    public static int left, right;
    public static int offset, position, blockIndex;
    public static final Object lock = new Object();

    /** Leaves the keys as they are. */
    public static void expand(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void expandKey(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void initRounds(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void mixKeys(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void prepareKeys(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void reverseKeys(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void setKeys(int[] keys) {
    }

    /** Leaves the keys as they are. */
    public static void transformKeys(int[] keys) {
    }

    /** Returns its argument unchanged. */
    public static int feistel(int value) {
        return value;
    }

    /** Returns its argument unchanged. */
    public static int mix(int value) {
        return value;
    }

    /** Returns its argument unchanged. */
    public static int round(int value) {
        return value;
    }
}
