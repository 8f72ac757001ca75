/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.tls.kse;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;
import cfca.sadk.system.FileHelper;
import cfca.sadk.util.CertUtil;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds trust and key managers over an in-memory key store that can hold SM2 keys (BouncyCastle's
 * BKS). A GM TLS client has a signing and an encryption key pair.
 */
public enum KeystoreUtils {
    INSTANCE;

    private static final char[] STORE_PASSWORD = "kse".toCharArray();

    public TrustManager[] buildTrustManager(X509Cert[] certs) throws PKIException {
        try {
            KeyStore store = newStore();
            for (int i = 0; i < certs.length; i++) {
                store.setCertificateEntry("trust" + i, certs[i].getX509Certificate());
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(store);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException | IOException e) {
            throw new PKIException("trust manager cannot be built", e);
        }
    }

    public KeyManagerFactory buildKeyManagerFactory(String signKeyPath, String signPwd, String encKeyPath, String encPwd) throws PKIException {
        try {
            byte[] signFile = FileHelper.read(signKeyPath);
            byte[] encFile = FileHelper.read(encKeyPath);
            return buildKeyManagerFactory(KeyUtil.getPrivateKeyFromSM2(signFile, signPwd), CertUtil.getCertFromSM2(signFile),
                    KeyUtil.getPrivateKeyFromSM2(encFile, encPwd), CertUtil.getCertFromSM2(encFile));
        } catch (IOException e) {
            throw new PKIException("key file cannot be read", e);
        }
    }

    public KeyManagerFactory buildKeyManagerFactory(SM2PrivateKey signKey, X509Cert signCert, SM2PrivateKey encKey, X509Cert encCert) throws PKIException {
        try {
            KeyStore store = newStore();
            store.setKeyEntry("sign", signKey, STORE_PASSWORD, new Certificate[]{signCert.getX509Certificate()});
            store.setKeyEntry("enc", encKey, STORE_PASSWORD, new Certificate[]{encCert.getX509Certificate()});
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(store, STORE_PASSWORD);
            return factory;
        } catch (GeneralSecurityException | IOException e) {
            throw new PKIException("key manager cannot be built", e);
        }
    }

    private static KeyStore newStore() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("BKS", BouncyCastleProvider.INSTANCE);
        store.load(null, null);
        return store;
    }
}
