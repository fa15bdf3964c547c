package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Maps the names that the remote config carries to the keys of the script scopes. Nothing in the SDK
 * shows a transform between the two, so each direction keeps the name as it is.
 */
final class StringCodec {

    private StringCodec() {
    }

    static String decode(String name) {
        return name;
    }

    static String encode(String name) {
        return name;
    }

    /**
     * toKey goes through encode, so changing encode changes every scope key.
     */
    static String toKey(String name) {
        return encode(name);
    }
}
