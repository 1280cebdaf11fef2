/*
 * Converts strings to and from Base64 text using Android's Base64 codec with NO_WRAP, so the
 * encoded text has no line breaks. The character set used for the string bytes and for the result
 * comes from decryptString. Null input yields an empty string.
 */
package com.valmelor.base_api_plugin;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import static com.valmelor.base_api_plugin.StringCrypto.decryptString;

public class Base64Util {

    public static String encodeBase64(final String original) {
        String base64EncodeValue = "";
        if (original != null) {
            try {
                // If the decrypted charset name is unsupported, the exception is printed and the
                // empty string is returned.
                base64EncodeValue = new String(Base64.encode(original.getBytes(decryptString(new byte[]{}, new byte[]{})), Base64.NO_WRAP), decryptString(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return base64EncodeValue;
    }

    public static String decodeBase64(final String base64Value) {
        String decodedResult = "";
        if (base64Value != null) {
            try {
                decodedResult = new String(Base64.decode(base64Value, Base64.NO_WRAP), decryptString(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return decodedResult;
    }

}
