/*
 * Stand-in for the CFCA SADK's GM JSSE provider. No package on Maven Central speaks GMTLSv1.1 with
 * its SM2/SM4 suites, so "GMTLSv1.1" hands on to the JDK's TLS: a context and its socket factory
 * can be built, but a GMTLSv1.1 handshake cannot happen here.
 */
package cfca.sadk.tls.sun.security.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class JSSEProvider extends Provider {
    public static final JSSEProvider INSTANCE = new JSSEProvider();

    private JSSEProvider() {
        super("GMJSSE", 1.1, "GMTLSv1.1 stand-in over the JDK's TLS");
        put("SSLContext.GMTLSv1.1", GMTLSContext.class.getName());
    }

    /**
     * The SSLContext service: every call goes to a JDK "TLS" context.
     */
    public static final class GMTLSContext extends SSLContextSpi {
        private final SSLContext tls;

        public GMTLSContext() throws NoSuchAlgorithmException {
            tls = SSLContext.getInstance("TLS");
        }

        @Override
        protected void engineInit(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random) throws KeyManagementException {
            tls.init(keyManagers, trustManagers, random);
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return tls.getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return tls.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return tls.createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return tls.createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return tls.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return tls.getClientSessionContext();
        }
    }
}
