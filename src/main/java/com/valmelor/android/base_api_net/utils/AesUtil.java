package com.valmelor.android.base_api_net.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts report data for the statistics server: AES/ECB/PKCS5Padding with the first 16 characters
 * of sSecretKey as the key, Base64 without line breaks. The last 16 characters are the signing key.
 */
public final class AesUtil {
    public static final String sSecretKey = "YOUR_AES_KEY_16BYOUR_SIGN_KEY_16";

    private AesUtil() {
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    sSecretKey.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
