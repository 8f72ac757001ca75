/*
 * Holds per-application settings as a plain mutable bean: identity, password, key material,
 * endpoint, keystore and trust sources, and a token with its expiry. Fields marked JsonIgnore (the
 * key objects and the stream holders) are skipped by Jackson, so serializing this object emits
 * only the string and list fields. No setter validates or copies its argument. Lists and streams
 * are stored as the same references the caller passed in.
 */
package com.ralrinia.sdk.config;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.List;

public class ApplicationConfig {
    private String appId;
    private String keyPwd;

    /**
     * Text form of the key. Setting it does not change publicKey, and setting publicKey does not
     * change it.
     */
    private String publicKeyStr;
    @JsonIgnore
    private PublicKey publicKey;
    @JsonIgnore
    private PrivateKey privateKey;

    private String publicUrl;

    /**
     * The keystore path and keyStoreBaoStream are independent fields. Nothing here loads one from
     * the other.
     */
    private String keyStorePath;
    /**
     * The path list and trustFileStream are held separately. This class does not check that their
     * sizes or orders match.
     */
    private List<String> trustFilePath;
    @JsonIgnore
    private ByteArrayOutputStream keyStoreBaoStream;
    @JsonIgnore
    private List<InputStream> trustFileStream;

    private String idToken;
    /**
     * Kept as a String, so this class neither parses nor compares it with the current time.
     */
    private String idTokenExpireTime;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getKeyPwd() {
        return keyPwd;
    }

    public void setKeyPwd(String keyPwd) {
        this.keyPwd = keyPwd;
    }

    public String getPublicKeyStr() {
        return publicKeyStr;
    }

    public void setPublicKeyStr(String publicKeyStr) {
        this.publicKeyStr = publicKeyStr;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public String getKeyStorePath() {
        return keyStorePath;
    }

    public void setKeyStorePath(String keyStorePath) {
        this.keyStorePath = keyStorePath;
    }

    public List<String> getTrustFilePath() {
        return trustFilePath;
    }

    public void setTrustFilePath(List<String> trustFilePath) {
        this.trustFilePath = trustFilePath;
    }

    public ByteArrayOutputStream getKeyStoreBaoStream() {
        return keyStoreBaoStream;
    }

    public void setKeyStoreBaoStream(ByteArrayOutputStream keyStoreBaoStream) {
        this.keyStoreBaoStream = keyStoreBaoStream;
    }

    public List<InputStream> getTrustFileStream() {
        return trustFileStream;
    }

    public void setTrustFileStream(List<InputStream> trustFileStream) {
        this.trustFileStream = trustFileStream;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getIdTokenExpireTime() {
        return idTokenExpireTime;
    }

    public void setIdTokenExpireTime(String idTokenExpireTime) {
        this.idTokenExpireTime = idTokenExpireTime;
    }

}
