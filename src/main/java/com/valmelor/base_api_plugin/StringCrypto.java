/*
 * Decrypts byte-array strings by passing text and key to one shared XorCipher instance.
 */
package com.valmelor.base_api_plugin;

import app.crypto.impl.XorCipher;

public final class StringCrypto {

    private static final XorCipher cipher = new XorCipher();

    public static String decryptString(byte[] text, byte[] key){
        return cipher.decrypt(text, key);
    }

}
