/*
 * These methods only encode and decode standard Base64, whatever their names say; decoding throws
 * IllegalArgumentException on invalid input.
 */
package com.ralrinia.sdk.utils;

import java.util.Base64;

/**
 * @Description: Base64编解码工具
 **/
public class Base64Utils {

    public static String encryptByBASE64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decryptByBASE64(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
