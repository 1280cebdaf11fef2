/*
 * Stand-in for the string cipher behind ByteStringDecoder.decode and StringCrypto.decryptString. The
 * app's hidden strings stay hidden: this decodes nothing and returns the empty string.
 */
package app.crypto.impl;

public class XorCipher {
    public String decrypt(byte[] text, byte[] key) {
        return "";
    }
}
