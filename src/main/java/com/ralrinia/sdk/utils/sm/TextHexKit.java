/*
 * Turns each pair of hex digits into one byte, so "0aFF" gives {10, -1}; with an odd length the
 * last digit is ignored.
 */
package com.ralrinia.sdk.utils.sm;

/**
 * 十六进制文本与字节转换
 */
public class TextHexKit {

    public static byte[] decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
