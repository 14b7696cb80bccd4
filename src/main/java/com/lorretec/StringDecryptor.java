/*
 * Returns data whatever the key; StringDecoder.decode passes through here.
 */
package com.lorretec;

/**
 * 字符串解密：不解码，原样返回。
 */
public final class StringDecryptor {
    public static String decrypt(String data, String key) {
        return data;
    }
}
