/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.lib.crypto;

/**
 * A session on an initialised crypto device; the software device keeps no state in it.
 */
public class Session {
    Session() {
    }
}
