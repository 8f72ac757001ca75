/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * An X.509 certificate read from DER, from the Base64 of DER, or from PEM text.
 */
public class X509Cert {
    private final X509Certificate certificate;

    public X509Cert(byte[] data) throws PKIException {
        try {
            String text = new String(data, StandardCharsets.ISO_8859_1).trim();
            byte[] der = data;
            if (text.startsWith("-----BEGIN")) {
                der = new PemReader(new StringReader(text)).readPemObject().getContent();
            } else if (text.matches("[A-Za-z0-9+/=\\s]+")) {
                der = Base64.decode(text);
            }
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509", BouncyCastleProvider.INSTANCE)
                    .generateCertificate(new ByteArrayInputStream(der));
        } catch (Exception e) {
            throw new PKIException("certificate cannot be read", e);
        }
    }

    public PublicKey getPublicKey() {
        return certificate.getPublicKey();
    }

    public X509Certificate getX509Certificate() {
        return certificate;
    }
}
