/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.org.bouncycastle.jce.provider;

import java.security.Provider;

/**
 * A provider holding BouncyCastle's services (BouncyCastle's own provider class is final).
 */
public class BouncyCastleProvider extends Provider {
    /**
     * BouncyCastle's provider, which the stand-in's own classes use.
     */
    public static final Provider INSTANCE = new org.bouncycastle.jce.provider.BouncyCastleProvider();

    public BouncyCastleProvider() {
        super("CFCA_BC", 1.80, "BouncyCastle services for the CFCA SADK stand-in");
        putAll(INSTANCE);
    }
}
