/*
 * String helpers: emptiness checks, random keys from a UUID or from a 62-character alphabet drawn
 * with SecureRandom, and lower-case MD5 hex digests with a case-insensitive compare.
 */
package com.ralrinia.sdk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * @Description: 字符串工具
 **/
public class StringUtils {

    private static final String RANDOM_BASE = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Same as isEmpty, so a string of spaces counts as not null here, unlike with isBlank.
     */
    public static boolean isNull(String str) {
        return isEmpty(str);
    }

    /**
     * 方法描述: 生成随机字符串
     */
    public static String getRandomKey() {
        // A UUID string has 36 characters including four hyphens, so the result is always 32
        // lower-case hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 方法描述: 生成指定长度的随机字母数字串
     *
     * @param length 长度
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 in RANDOM_BASE; length 0 gives "",
            // and a negative length throws from the StringBuilder constructor.
            sb.append(RANDOM_BASE.charAt(RANDOM.nextInt(RANDOM_BASE.length())));
        }
        return sb.toString();
    }

    /**
     * 方法描述: 计算内容的MD5(十六进制小写)
     *
     * @param content 内容
     */
    public static String getContentMd5(byte[] content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x treats each byte as unsigned and pads it to two digits, so byte -1 gives ff
                // and 5 gives 05; the 16-byte digest yields 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 方法描述: 校验内容的MD5，忽略大小写
     *
     * @param md5     MD5值
     * @param content 内容
     */
    public static boolean checkMd5(String md5, byte[] content) {
        // A null md5 gives false rather than throwing, since equalsIgnoreCase accepts null.
        return getContentMd5(content).equalsIgnoreCase(md5);
    }
}
