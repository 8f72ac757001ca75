/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.util;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * PKCS#1-style (raw) signatures; only sm3WithSM2Encryption is offered. Signatures travel as Base64
 * text bytes.
 */
public class Signature {
    private static final String SM3_WITH_SM2 = "sm3WithSM2Encryption";

    /**
     * This stub ignores session, which the SADK signs through, and uses BouncyCastle instead;
     * verifying ignores it too.
     */
    public byte[] p1SignMessage(String algorithm, byte[] data, PrivateKey privateKey, Session session) throws PKIException {
        try {
            java.security.Signature signature = instance(algorithm);
            signature.initSign(privateKey);
            signature.update(data);
            return org.bouncycastle.util.encoders.Base64.encode(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new PKIException("signing failed", e);
        }
    }

    public boolean p1VerifyMessage(String algorithm, byte[] data, byte[] base64Sign, PublicKey publicKey, Session session) throws PKIException {
        try {
            java.security.Signature signature = instance(algorithm);
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(Base64.decode(base64Sign));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new PKIException("verifying failed", e);
        }
    }

    private static java.security.Signature instance(String algorithm) throws GeneralSecurityException {
        // The SADK also accepts RSA algorithm names; this stub refuses them.
        if (!SM3_WITH_SM2.equalsIgnoreCase(algorithm)) {
            throw new GeneralSecurityException("unsupported signature algorithm: " + algorithm);
        }
        return java.security.Signature.getInstance("SM3withSM2", BouncyCastleProvider.INSTANCE);
    }
}
