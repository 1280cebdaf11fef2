/*
 * Computes message digests of byte arrays, files and UTF-8 strings and turns them into hex through
 * HexUtil, using one algorithm name fixed when the class loads. Each call creates its own
 * MessageDigest, so calls share no digest state. Errors are caught, and hashBytes then returns an
 * empty string while the other methods return null.
 */
package com.valmelor.base_api_plugin.util;

import com.valmelor.base_api_plugin.StringCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestUtil {

    private static final String ALGORITHM = StringCrypto.decryptString(new byte[]{},new byte[]{});

    /**
     * 获取byte[]的摘要
     */
    public static String hashBytes(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(bytes);
            return HexUtil.toHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 计算文件摘要，返回大写十六进制
     */
    public static String hashFile(File f) {
        FileInputStream fileInputStream = null;

        try {
            // The file is read in 1024-byte chunks, and only the bytes actually read go into the
            // digest. The loop ends when read returns 0 or -1.
            byte[] buffer = new byte[1024];
            int length;
            fileInputStream = new FileInputStream(f);
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            while ((length = fileInputStream.read(buffer)) > 0) {
                md.update(buffer, 0, length);
            }
            return HexUtil.encode(md.digest(), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed whether hashing finished or threw.
            IOUtil.closeQuietly(fileInputStream);
        }
    }

    public static String hashFileLowerCase(File f) {
        String string = hashFile(f);
        // A null failure result is passed through instead of being lowercased.
        return string == null ? null : string.toLowerCase();
    }

    public static String hashString(String string){
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(string.getBytes(StandardCharsets.UTF_8));
            return HexUtil.toHex(md.digest());
        }catch (Exception e){
            return null;
        }
    }

}
