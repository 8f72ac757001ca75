/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.algorithm.common;

/**
 * Thrown when a key, certificate or crypto operation fails.
 */
public class PKIException extends Exception {
    public PKIException(String message, Throwable cause) {
        super(message, cause);
    }
}
