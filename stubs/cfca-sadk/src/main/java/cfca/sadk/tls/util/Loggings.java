/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.tls.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Loggings {
    public static final Logger handshaker = LoggerFactory.getLogger("cfca.sadk.tls.handshaker");
    public static final Logger ERROR = LoggerFactory.getLogger("cfca.sadk.tls.error");

    private Loggings() {
    }
}
