/*
 * Encrypts and decrypts text with SM4, using one byte array that is split into a key and an IV. It
 * also makes random alphanumeric strings.
 */
package com.ralrinia.sdk.utils.sm;

import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.util.Base64;
import cfca.sadk.util.EncryptUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SM4Util {
    /**  密钥加密 */
    public static String encrypt(byte[] bytes, String body) throws Exception {
        // Index 0 is the IV and index 1 is the key, in the order splitKey adds them.
        List<byte[]> ivAndKey = splitKey(bytes);
         byte[] base64Bytes = EncryptUtil.encryptMessageBySM4(body.getBytes(StandardCharsets.UTF_8), ivAndKey.get(0), ivAndKey.get(1));
         return new String(base64Bytes, StandardCharsets.UTF_8);
    }

    /**  密钥解密 */
    public static String decrypt(byte[] bytes, String body) throws Exception {
        List<byte[]> ivAndKey = splitKey(bytes);
        byte[] decryptTextBytes = EncryptUtil.decryptMessageBySM4(body.getBytes(), ivAndKey.get(0), ivAndKey.get(1));
        // The decrypted bytes are Base64-decoded before being read as UTF-8 text.
        return new String(Base64.decode(decryptTextBytes), StandardCharsets.UTF_8);
    }

    /**  将scrtKeyHex密钥切分key和iv */
    public static List<byte[]> splitKey(byte[] bytes) {
        List<byte[]> list = new ArrayList<>();
        String scrtKeyHex = Hex.toHexString(bytes);
        // With 32 input bytes, this hex string has 64 characters. The first 32 become the 16-byte
        // key and the rest become the IV. Input shorter than 16 bytes makes substring throw.
        String ivStr = scrtKeyHex.substring(32);
        String keyStr = scrtKeyHex.substring(0, 32);
        byte[] iv = TextHexKit.decode(ivStr);
        byte[] key = TextHexKit.decode(keyStr);
        list.add(iv);
        list.add(key);
        return list;
    }

    /**  生成指定长度随机字符串 */
    public static String getRandomStr(int length){
        String base = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < length; i ++) {
            // The index runs from 0 to 61, one for each of the 62 characters in base. A length of
            // zero or less gives an empty string.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    public static String getBase64Str() {
        String strByBase64 = SM4Util.getRandomStr(32);
            // The 32 ASCII characters become 32 bytes, which encode to a 44-character Base64
            // string.
            return  Base64.toBase64String(strByBase64.getBytes(StandardCharsets.UTF_8));
    }

}
