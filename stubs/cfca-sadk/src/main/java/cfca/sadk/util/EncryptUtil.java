/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.util;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SM2 and SM4 encryption; ciphertexts travel as Base64 text bytes.
 */
public final class EncryptUtil {
    private EncryptUtil() {
    }

    public static byte[] encrypt(Mechanism mechanism, PublicKey publicKey, byte[] data, Session session) throws PKIException {
        return org.bouncycastle.util.encoders.Base64.encode(run("SM2", Cipher.ENCRYPT_MODE, publicKey, null, data));
    }

    public static byte[] decrypt(Mechanism mechanism, PrivateKey privateKey, byte[] base64Text, Session session) throws PKIException {
        return run("SM2", Cipher.DECRYPT_MODE, privateKey, null, Base64.decode(base64Text));
    }

    public static byte[] encryptMessageBySM4(byte[] data, byte[] iv, byte[] key) throws PKIException {
        return org.bouncycastle.util.encoders.Base64.encode(run("SM4/CBC/PKCS7Padding", Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv), data));
    }

    public static byte[] decryptMessageBySM4(byte[] base64Text, byte[] iv, byte[] key) throws PKIException {
        return run("SM4/CBC/PKCS7Padding", Cipher.DECRYPT_MODE, new SecretKeySpec(key, "SM4"), new IvParameterSpec(iv),
                Base64.decode(base64Text));
    }

    private static byte[] run(String transformation, int mode, Key key, AlgorithmParameterSpec spec, byte[] data) throws PKIException {
        try {
            Cipher cipher = Cipher.getInstance(transformation, BouncyCastleProvider.INSTANCE);
            if (spec == null) {
                cipher.init(mode, key, new SecureRandom());
            } else {
                cipher.init(mode, key, spec);
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new PKIException(transformation + " failed", e);
        }
    }
}
