package com.ralrinia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bank.gateway.Credentials;

import cfca.sadk.x509.certificate.X509Cert;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.http.entity.InitParam;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class InitTest {

    @Test
    public void initOnIssuedFilesHoldsKeys() throws Exception {
        RalriNiaSDK sdk = RalriNiaSDK.getInstance();
        assertTrue(sdk.init(Fixture.initParam(Fixture.FOLDER)));
        assertTrue(sdk.isInit(Fixture.APP_ID));
        ApplicationConfig config = sdk.getConfigManager().getConfig(Fixture.APP_ID);
        assertNotNull(config.getPrivateKey());
        byte[] bankCert = Files.readAllBytes(Fixture.FOLDER.resolve(Credentials.BANK_CERT));
        // The public key the config holds must be the bank certificate's, read here straight from
        // the issued file.
        assertEquals(new X509Cert(bankCert).getPublicKey(), config.getPublicKey());
    }

    @Test
    public void initFromStreamsHoldsConfig() throws Exception {
        RalriNiaSDK sdk = Fixture.sdk();
        Path folder = Fixture.FOLDER;
        try (InputStream config = new FileInputStream(folder.resolve(Credentials.CONFIG).toFile());
             InputStream key = new FileInputStream(folder.resolve(Credentials.APP_KEY).toFile());
             InputStream cer = new FileInputStream(folder.resolve(Credentials.BANK_CERT).toFile())) {
            // The try block closes these streams when it ends, so the checks below see only what
            // reInitStream kept from them.
            assertTrue(sdk.reInitStream(new InitParam(config, key, cer)));
        }
        ApplicationConfig held = sdk.getConfigManager().getConfig(Fixture.APP_ID);
        assertNotNull(held.getKeyStoreBaoStream());
        assertNotNull(held.getPrivateKey());
        // One trust stream, matching the single bank certificate that was passed in.
        assertEquals(1, held.getTrustFileStream().size());
    }

    @Test
    public void reInitWithWrongPasswordKeepsEarlierConfig() throws Exception {
        RalriNiaSDK sdk = Fixture.sdk();
        ApplicationConfig before = sdk.getConfigManager().getConfig(Fixture.APP_ID);
        Path folder = Files.createTempDirectory("sdk-wrong-pwd");
        Credentials.issue(Fixture.APP_ID, "other-pwd", folder, "http://127.0.0.1:9/");
        Path config = folder.resolve(Credentials.CONFIG);
        // This puts "wrong" in place of the password in the config while the key file stays
        // encrypted under other-pwd. ISO-8859-1 maps each byte to one char and back, so no other
        // byte of the file changes.
        Files.write(config, new String(Files.readAllBytes(config), "ISO-8859-1").replace("other-pwd", "wrong").getBytes("ISO-8859-1"));

        assertFalse(sdk.reInit(Fixture.initParam(folder)));
        // assertSame rather than assertEquals, because the failed reInit must leave the very same
        // config object registered.
        assertSame(before, sdk.getConfigManager().getConfig(Fixture.APP_ID));
    }

    @Test
    public void reInitWithHttpsUrlBuildsGmClient() throws Exception {
        RalriNiaSDK sdk = Fixture.sdk();
        Path folder = Files.createTempDirectory("sdk-https");
        Credentials.issue("httpsApp", "https-pwd", folder, "https://127.0.0.1:9/");

        // This re-inits under a second app id and checks only that a connection is held and the
        // URL is kept.
        assertTrue(sdk.reInit(Fixture.initParam(folder)));
        assertNotNull(sdk.getHttpClientManager().getConnection("httpsApp"));
        assertEquals("https://127.0.0.1:9/", sdk.getConfigManager().getConfig("httpsApp").getPublicUrl());
    }
}
