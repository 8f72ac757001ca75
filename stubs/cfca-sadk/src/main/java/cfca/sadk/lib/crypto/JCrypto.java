/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.lib.crypto;

import cfca.sadk.algorithm.common.PKIException;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point to the crypto devices: a device must be initialised before a session is opened on it.
 */
public final class JCrypto {
    private static final JCrypto INSTANCE = new JCrypto();
    private final Set<String> devices = ConcurrentHashMap.newKeySet();

    private JCrypto() {
    }

    public static JCrypto getInstance() {
        return INSTANCE;
    }

    public boolean initialize(String deviceName, Object param) {
        devices.add(deviceName);
        return true;
    }

    public Session openSession(String deviceName) throws PKIException {
        if (!devices.contains(deviceName)) {
            throw new PKIException("device not initialised: " + deviceName, null);
        }
        return new Session();
    }
}
