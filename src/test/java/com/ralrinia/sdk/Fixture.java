package com.ralrinia.sdk;

import bank.gateway.Credentials;

import com.ralrinia.sdk.http.entity.InitParam;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * One set of issued credentials, and one initialised SDK, for the whole test JVM (the SDK's
 * managers are singletons and its init flag is static).
 */
final class Fixture {
    static final String APP_ID = "testApp";
    static final String PWD = "app-pwd-1";
    static final Path FOLDER;

    static {
        try {
            FOLDER = Files.createTempDirectory("sdk-issued");
            Credentials.issue(APP_ID, PWD, FOLDER, "http://127.0.0.1:9/");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Fixture() {
    }

    static InitParam initParam(Path folder) {
        return new InitParam(folder.resolve(Credentials.CONFIG).toString(), folder.resolve(Credentials.APP_KEY).toString(),
                folder.resolve(Credentials.BANK_CERT).toString());
    }

    static RalriNiaSDK sdk() {
        RalriNiaSDK sdk = RalriNiaSDK.getInstance();
        if (!sdk.init(initParam(FOLDER))) {
            throw new IllegalStateException("SDK init failed");
        }
        return sdk;
    }
}
