/*
 * Encrypts and decrypts strings with AES-GCM under a key that the constructor derives once.
 * encrypt returns Base64 of a fresh 12-byte IV followed by the ciphertext and its 128-bit tag, and
 * decrypt splits that same layout back apart. Any failure in either direction surfaces as
 * CipherException, and a failed key derivation throws IllegalStateException from the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM for stored values, keyed by PBKDF2 (HMAC-SHA256) from the package name, the device id and the app key. */
final class StringCipher {
    private static final int IV_LENGTH = 12;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    StringCipher(String seed, String packageName, String androidId, String appKey) {
        try {
            // The three inputs are joined with newlines, so text moved from one value to the next
            // still changes the password, unless a value itself contains a newline.
            char[] password = (packageName + '\n' + androidId + '\n' + appKey).toCharArray();
            // The seed is the salt: 1000 PBKDF2 rounds yield 256 bits, an AES-256 key.
            PBEKeySpec spec = new PBEKeySpec(password, seed.getBytes(StandardCharsets.UTF_8), 1000, 256);
            this.key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded(), "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The random IV, then the sealed value, in Base64.
    final String encrypt(String value) throws CipherException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // GCM needs a distinct IV for every message under one key, so a new random one is
            // drawn on each call.
            this.random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value seals to 5 + 16 tag bytes, so out holds 12 + 21 = 33 bytes
            // before Base64.
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

    final String decrypt(String value) throws CipherException {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Input shorter than the IV, a different key or altered bytes fail here or in doFinal
            // and come out as CipherException.
            cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

    /** A value that could not be sealed or opened. */
    static final class CipherException extends Exception {
        CipherException(Throwable cause) {
            super(cause);
        }
    }
}
