package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The signature each POST body carries: the SHA-256 of the body, in hex; the callers hand over no key. */
final class RequestSigner {

    private RequestSigner() {
    }

    static String sign(String json) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A null body also ends up here, as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
