package com.valmelor.android.base_api_keep;

import app.crypto.impl.XorCipher;

/**
 * Utils class for simple string decode.
 */
public final class ByteStringDecoder {
  private static final XorCipher decoder = new XorCipher();
  
  /**
   * Decodes a string from its encoded bytes and key.
   */
  public static String decode(byte[] safe, byte[] key) {
    return decoder.decrypt(safe, key);
  }
}
