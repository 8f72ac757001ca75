/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.util;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;
import cfca.sadk.system.FileHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.ECPrivateKey;

import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

/**
 * Reads the SM2 key file: PEM text holding the PKCS#8 private key encrypted under the password,
 * followed by the certificate that belongs to it.
 */
public final class KeyUtil {
    private KeyUtil() {
    }

    public static SM2PrivateKey getPrivateKeyFromSM2(String path, String pwd) throws PKIException {
        try {
            return getPrivateKeyFromSM2(FileHelper.read(path), pwd);
        } catch (IOException e) {
            throw new PKIException("key file cannot be read: " + path, e);
        }
    }

    public static SM2PrivateKey getPrivateKeyFromSM2(InputStream in, String pwd) throws PKIException {
        try {
            return getPrivateKeyFromSM2(FileHelper.getBytesFromFile(in), pwd);
        } catch (IOException e) {
            throw new PKIException("key stream cannot be read", e);
        }
    }

    public static SM2PrivateKey getPrivateKeyFromSM2(byte[] keyFile, String pwd) throws PKIException {
        PKCS8EncryptedPrivateKeyInfo info = readPem(keyFile, PKCS8EncryptedPrivateKeyInfo.class);
        try {
            return new SM2PrivateKey((ECPrivateKey) new JcaPEMKeyConverter().setProvider(BouncyCastleProvider.INSTANCE)
                    .getPrivateKey(info.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder()
                            .setProvider(BouncyCastleProvider.INSTANCE).build(pwd.toCharArray()))));
        } catch (Exception e) {
            throw new PKIException("wrong password or damaged SM2 key", e);
        }
    }

    /**
     * The first PEM object of the given type in the key file.
     */
    static <T> T readPem(byte[] keyFile, Class<T> type) throws PKIException {
        try (PEMParser parser = new PEMParser(new StringReader(new String(keyFile, StandardCharsets.ISO_8859_1)))) {
            for (Object object = parser.readObject(); object != null; object = parser.readObject()) {
                if (type.isInstance(object)) {
                    return type.cast(object);
                }
            }
        } catch (IOException e) {
            throw new PKIException("key file is not PEM", e);
        }
        throw new PKIException("key file holds no " + type.getSimpleName(), null);
    }
}
