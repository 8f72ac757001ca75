package com.ralrinia.sdk;

import bank.gateway.Credentials;
import bank.gateway.Gateway;

import com.ralrinia.sdk.http.entity.InitParam;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One gateway stand-in with its issued credentials, and one initialised SDK, for the whole test
 * JVM (the SDK's managers are singletons and its init flag is static).
 */
final class Fixture {
    static final String APP_ID = "testApp";
    /**
     * Small, so that the test files travel in several pieces.
     */
    static final int PIECE_SIZE = 1000;
    static final Path FOLDER;
    static final Gateway GATEWAY;

    static {
        try {
            FOLDER = Files.createTempDirectory("sdk-issued");
            GATEWAY = Gateway.start(0, FOLDER, APP_ID, 600, PIECE_SIZE);
        } catch (Exception e) {
            // A failure here makes every later use of Fixture throw NoClassDefFoundError, so every
            // test that touches it fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Fixture() {
    }

    /**
     * Paths of the three issued files, passed as config, app key and bank certificate.
     */
    static InitParam initParam(Path folder) {
        return new InitParam(folder.resolve(Credentials.CONFIG).toString(), folder.resolve(Credentials.APP_KEY).toString(),
                folder.resolve(Credentials.BANK_CERT).toString());
    }

    /**
     * Each call runs init again on the shared singleton and throws if it fails, so a test never
     * goes on with an SDK that did not initialise.
     */
    static RalriNiaSDK sdk() {
        RalriNiaSDK sdk = RalriNiaSDK.getInstance();
        if (!sdk.init(initParam(FOLDER))) {
            throw new IllegalStateException("SDK init failed");
        }
        return sdk;
    }
}
