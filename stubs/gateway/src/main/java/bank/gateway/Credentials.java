/*
 * Stand-in for the bank's open-platform gateway (it cannot be had here): the bank's side of the
 * credentials. It does not call the SDK's classes.
 */
package bank.gateway;

import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.Properties;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPKCS8Generator;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * What the bank issues to an app, and what it keeps for itself. The app gets, in its folder,
 * {@value #CONFIG} (appId, key password, gateway URL and the bank's certificate as one line of
 * Base64), {@value #APP_KEY} (its SM2 key encrypted under the password as PKCS#8 PEM, followed by
 * its certificate) and {@value #BANK_CERT} (the bank's certificate, the trust certificate). The
 * bank keeps {@value #BANK_KEY} and {@value #APP_CERT} beside them.
 */
public final class Credentials {
    public static final String CONFIG = "sdk.properties";
    public static final String APP_KEY = "app.sm2";
    public static final String BANK_CERT = "bank.cer";
    static final String BANK_KEY = "bank.key";
    static final String APP_CERT = "app.cer";

    final String appId;
    final PrivateKey bankKey;
    final PublicKey appPublicKey;

    private Credentials(String appId, PrivateKey bankKey, PublicKey appPublicKey) {
        this.appId = appId;
        this.bankKey = bankKey;
        this.appPublicKey = appPublicKey;
    }

    /**
     * Issues an appId's credentials into the folder: an SM2 key pair and certificate for the bank
     * and for the app.
     */
    public static Credentials issue(String appId, String pwd, Path folder, String url) throws IOException, GeneralSecurityException {
        Files.createDirectories(folder);
        KeyPair bank = newKeyPair();
        KeyPair app = newKeyPair();
        X509Certificate bankCert = certificate("CN=bank", bank, bank.getPrivate());
        X509Certificate appCert = certificate("CN=" + appId, app, bank.getPrivate());

        Properties config = new Properties();
        config.setProperty("open.sdk.appId", appId);
        config.setProperty("open.sdk.pwd", pwd);
        config.setProperty("open.sdk.url", url);
        config.setProperty("open.sdk.publicKey", Base64.getEncoder().encodeToString(bankCert.getEncoded()));
        try (Writer out = Files.newBufferedWriter(folder.resolve(CONFIG), StandardCharsets.ISO_8859_1)) {
            config.store(out, "issued by the gateway stand-in");
        }
        try (JcaPEMWriter pem = new JcaPEMWriter(Files.newBufferedWriter(folder.resolve(APP_KEY)))) {
            pem.writeObject(new JcaPKCS8Generator(app.getPrivate(), new JceOpenSSLPKCS8EncryptorBuilder(
                    JcaPKCS8Generator.AES_256_CBC).setProvider(BouncyCastleProvider.INSTANCE).setPassword(pwd.toCharArray()).build()));
            pem.writeObject(appCert);
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
        writePem(folder.resolve(BANK_CERT), bankCert);
        writePem(folder.resolve(APP_CERT), appCert);
        writePem(folder.resolve(BANK_KEY), new JcaPKCS8Generator(bank.getPrivate(), null));
        return new Credentials(appId, bank.getPrivate(), app.getPublic());
    }

    /**
     * Reads back what the bank kept when it issued the folder's credentials.
     */
    public static Credentials load(Path folder) throws IOException, GeneralSecurityException {
        Properties config = new Properties();
        try (Reader in = Files.newBufferedReader(folder.resolve(CONFIG), StandardCharsets.ISO_8859_1)) {
            config.load(in);
        }
        PrivateKey bankKey = new JcaPEMKeyConverter().setProvider(BouncyCastleProvider.INSTANCE)
                .getPrivateKey((PrivateKeyInfo) readPem(folder.resolve(BANK_KEY)));
        X509Certificate appCert = new JcaX509CertificateConverter().setProvider(BouncyCastleProvider.INSTANCE)
                .getCertificate((X509CertificateHolder) readPem(folder.resolve(APP_CERT)));
        return new Credentials(config.getProperty("open.sdk.appId"), bankKey, appCert.getPublicKey());
    }

    private static KeyPair newKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.INSTANCE);
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        return generator.generateKeyPair();
    }

    private static X509Certificate certificate(String subject, KeyPair keyPair, PrivateKey issuerKey) throws GeneralSecurityException {
        long now = System.currentTimeMillis();
        try {
            return new JcaX509CertificateConverter().setProvider(BouncyCastleProvider.INSTANCE).getCertificate(
                    new JcaX509v3CertificateBuilder(new X500Name("CN=bank"), BigInteger.valueOf(now), new Date(now - 60000L),
                            new Date(now + 10L * 365 * 24 * 3600 * 1000), new X500Name(subject), keyPair.getPublic())
                            .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BouncyCastleProvider.INSTANCE).build(issuerKey)));
        } catch (OperatorCreationException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static void writePem(Path path, Object object) throws IOException {
        try (JcaPEMWriter pem = new JcaPEMWriter(Files.newBufferedWriter(path))) {
            pem.writeObject(object);
        }
    }

    private static Object readPem(Path path) throws IOException {
        try (PEMParser parser = new PEMParser(Files.newBufferedReader(path))) {
            return parser.readObject();
        }
    }
}
