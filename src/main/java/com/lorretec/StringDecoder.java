/*
 * Decodes data with key by delegating to StringDecryptor.decrypt.
 */
package com.lorretec;

public final class StringDecoder {
    public static String decode(String data, String key) {
        return StringDecryptor.decrypt(data, key);
    }
}
