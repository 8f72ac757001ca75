/*
 * Wraps SM2 encryption, decryption, and SM3-with-SM2 signing and verification from the CFCA SADK
 * library behind static methods. A static initializer sets up the JCrypto library with a software
 * device name and opens one Session. Every method shares that Session, along with one Mechanism
 * and one Signature instance. The String overloads build a certificate or password-protected key
 * from the text and hand it to the key-based overload.
 */
package com.ralrinia.sdk.utils.sm;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.lib.crypto.JCrypto;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.util.EncryptUtil;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.util.Signature;
import cfca.sadk.x509.certificate.X509Cert;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * SM2加解密
 */
public class SM2Util {
    private static final Mechanism MECHANISM = new Mechanism("SM2");
    /**
     * Assigned only in the static block below; encrypt, decrypt, sign and verify all pass it to
     * the library.
     */
    private static Session session = null;
    private static final Signature SIGNATURE = new Signature();
    static {
        String deviceName = "JSOFT_LIB";
        try {
            JCrypto.getInstance().initialize(deviceName, null);
            session = JCrypto.getInstance().openSession(deviceName);
        }catch (Exception e){
            // Wrapping in RuntimeException lets the static block fail, so loading the class fails
            // and no method runs without a session.
            throw new RuntimeException(e);
        }
    }

    /**
     * SM2加密
     * @param publicKey 公钥
     * @param body  明文
     * @return base64格式
     * @throws Exception
     */
    public static String encrypt(PublicKey publicKey, String body) throws Exception{
        byte[] keyByte = EncryptUtil.encrypt(MECHANISM, publicKey, body.getBytes(StandardCharsets.UTF_8), session);
        // The result bytes are turned into text with the platform default charset, while the input
        // text was encoded as UTF-8.
        return new String(keyByte);
    }

    public static String encrypt(String publicKeyStr, String body)throws Exception {
        // The string must hold a whole certificate, since only its public key is used.
        X509Cert cert = new X509Cert(publicKeyStr.getBytes(StandardCharsets.UTF_8));
        return encrypt(cert.getPublicKey(), body);
    }


    /**
     * SM2解密
     * @param privateKey 私钥
     * @param bytes  解密的byte
     * @return 明文byte
     * @throws Exception
     */
    public static byte[] decrypt(PrivateKey privateKey, byte[] bytes)throws Exception{
        return EncryptUtil.decrypt(MECHANISM, privateKey, bytes, session);
    }


    public static String sign(PrivateKey privateKey, String body)throws Exception{
        // The returned bytes are turned into a String, which verifySign later re-encodes as UTF-8
        // to check.
        byte[] base64P1SignedData = SIGNATURE.p1SignMessage("sm3WithSM2Encryption", body.getBytes(StandardCharsets.UTF_8), privateKey, session);
        return new String(base64P1SignedData);
    }

    public static String sign(String privateKeyStr, String pwd, String body)throws Exception{
        PrivateKey privateKey=  KeyUtil.getPrivateKeyFromSM2(privateKeyStr.getBytes(StandardCharsets.UTF_8), pwd);
        return sign(privateKey, body);
    }


    public static boolean verifySign(PublicKey publicKey, String body, String sign)throws Exception{
        return SIGNATURE.p1VerifyMessage("sm3WithSM2Encryption", body.getBytes(StandardCharsets.UTF_8),
                sign.getBytes(StandardCharsets.UTF_8), publicKey, session);
    }

    public static boolean verifySign(String publicKeyStr, String body, String sign) throws Exception {
        // Unlike the encrypt overload, getBytes here uses the platform default charset.
        X509Cert x509Cert = new X509Cert(publicKeyStr.getBytes());
        return verifySign(x509Cert.getPublicKey(), body, sign);
    }

}
