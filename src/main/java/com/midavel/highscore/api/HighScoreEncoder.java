package com.midavel.highscore.api;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a text with the private key, so OpenHighScore can check that a score comes from the app
 * that holds the key.
 */
public final class HighScoreEncoder {

    private static final String ALGORITHM = "HmacSHA256";

    /**
     * The HMAC-SHA256 of the UTF-8 text under the UTF-8 key, as lower-case hex digits.
     */
    public static String encode(String text, String key) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            // A null text or key fails with NullPointerException from getBytes, not
            // IllegalStateException.
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), ALGORITHM));
            byte[] signature = mac.doFinal(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : signature) {
                // Two digits per byte, so the 32 bytes of SHA-256 give 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
