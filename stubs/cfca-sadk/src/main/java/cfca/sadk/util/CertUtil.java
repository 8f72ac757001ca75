/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.util;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.IOException;

import org.bouncycastle.cert.X509CertificateHolder;

public final class CertUtil {
    private CertUtil() {
    }

    /**
     * The certificate kept in an SM2 key file beside its private key.
     */
    public static X509Cert getCertFromSM2(byte[] keyFile) throws PKIException {
        try {
            return new X509Cert(KeyUtil.readPem(keyFile, X509CertificateHolder.class).getEncoded());
        } catch (IOException e) {
            throw new PKIException("certificate in key file cannot be encoded", e);
        }
    }
}
