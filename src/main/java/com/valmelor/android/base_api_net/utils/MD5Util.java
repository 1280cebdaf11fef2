/*
 * Hashes text with MD5 and formats the 16 digest bytes as hex.
 */
package com.valmelor.android.base_api_net.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string as 32 lower-case hex digits.
 */
public final class MD5Util {
    private MD5Util() {
    }

    public static String getMD5code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // The mask maps the signed byte to 0–255, so -1 prints as ff, and %02x pads small
                // values, so 10 becomes 0a; the result stays 32 characters long.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
