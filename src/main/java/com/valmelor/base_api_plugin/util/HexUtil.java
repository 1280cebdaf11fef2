/*
 * Formats byte counts into short size strings and encodes byte arrays as hex text. formatFileSize
 * chooses a branch from the thresholds 1024, 1024² and 1024³ bytes. toHex, toUpperHex and
 * bytesToHex turn each byte into two digits taken from the lowercase or the uppercase lookup
 * table.
 */
package com.valmelor.base_api_plugin.util;

import com.valmelor.base_api_plugin.StringCrypto;

public class HexUtil {

    private static final char[] HEX_LOWER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    private static final char[] HEX_UPPER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String formatFileSize(long size) {
        String fileSizeString;
        if (size <= 0)
            fileSizeString = StringCrypto.decryptString(new byte[]{72,103},new byte[]{});
        else if (size < 1024)
            fileSizeString = StringCrypto.decryptString(new byte[]{42,107}, new byte[]{27,32});
        else if (size < 1024 * 1024) {
            // Shifting right by 10 divides by 1024 and drops the remainder, so 1536 bytes gives 1.
            int shift = 10;
            fileSizeString = (size >> shift) + StringCrypto.decryptString(new byte[]{-105}, new byte[]{});
        } else if (size < 1024 * 1024 * 1024) {
            // Float division keeps the fraction, so 1572864 bytes gives "1.5". If the text
            // contains the tested string, it is cut two characters past the looked-up index and a
            // suffix is appended.
            fileSizeString = "" + (size / (1024.0f * 1024.0f));
            if (fileSizeString.contains(StringCrypto.decryptString(new byte[]{-96},new byte[]{-114,127}))) {
                int limitIndex = fileSizeString.indexOf(StringCrypto.decryptString(new byte[]{45}, new byte[]{}));
                fileSizeString = fileSizeString.substring(0, limitIndex + 2) + StringCrypto.decryptString(new byte[]{-29},new byte[]{-82,15});
            }
        } else {
            fileSizeString = "" + (size / (1024.0f * 1024.0f * 1024.0f));
            if (fileSizeString.contains(StringCrypto.decryptString(new byte[]{-40},new byte[]{-10,79}))) {
                int limitIndex = fileSizeString.indexOf(StringCrypto.decryptString(new byte[]{1}, new byte[]{}));
                // Math.min keeps the substring end inside the text when fewer than two characters
                // follow the looked-up index.
                fileSizeString = fileSizeString.substring(0, Math.min(limitIndex + 3, fileSizeString.length())) + StringCrypto.decryptString(new byte[]{-117},new byte[]{-52,14});
            }
        }
        return fileSizeString;
    }

    public static String toHex(byte[] b) {
        return encode(b, false);
    }

    static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking after the byte widens to int removes sign extension. For example, -1 gives
            // 0xf0 >> 4 = 15 and 0x0f = 15, so the output is "ff".
            sb.append(HEX_LOWER_DIGITS[(b & 0xf0) >> 4]);
            sb.append(HEX_LOWER_DIGITS[b & 0x0f]);
        }
        return sb.toString();
    }

    public static String encode(byte[] data, boolean toUpperCase) {
        final char[] toDigits = toUpperCase ? HEX_UPPER_DIGITS : HEX_LOWER_DIGITS;
        final int l = data.length;
        // Each byte needs two characters, so the output is twice the input length. An empty array
        // gives an empty string.
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The unsigned shift takes the high nibble first, so 0x1A becomes "1a", or "1A" when
            // uppercase is requested.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return new String(out);
    }

    public static String toUpperHex(byte[] b) {
        return encode(b, true);
    }

}
