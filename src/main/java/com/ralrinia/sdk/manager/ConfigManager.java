/*
 * Keeps one ApplicationConfig per appId in a concurrent map. The path and stream loaders share the
 * same steps: parse the config, require an appId, then load the SM2 private key using the keyPwd
 * from that config. They then build the public key from the certificate text in publicKeyStr,
 * attach the trust certificates and register the result. init(ApplicationConfig) registers a
 * prebuilt config after checking only its appId. Each register replaces any earlier entry for the
 * same appId.
 */
package com.ralrinia.sdk.manager;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.x509.certificate.X509Cert;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.http.entity.InitParam;
import com.ralrinia.sdk.strategy.impl.config.BaseApplicationConfigStrategy;
import com.ralrinia.sdk.utils.FileUtils;
import com.ralrinia.sdk.utils.JacksonUtil;
import com.ralrinia.sdk.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.validation.constraints.NotNull;

import org.apache.http.util.Asserts;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * appId配置信息管理器
 */
public class ConfigManager {

    private static final Logger logger = LoggerFactory.getLogger(ConfigManager.class);

    private static ConfigManager configManager;

    /**
     * Keyed by appId; put overwrites, so loading the same appId again replaces its config.
     */
    private final Map<String, ApplicationConfig> configMap = new ConcurrentHashMap<>();

    public Map<String, ApplicationConfig> getConfigMap() {
        return configMap;
    }

    public ApplicationConfig getConfig (@NotNull String appId) {
        return configMap.get(appId);
    }

    private ConfigManager() {}

    public static ConfigManager getInstance() {
        if (configManager == null) {
            synchronized (ConfigManager.class) {
                if (configManager == null) {
                    configManager = new ConfigManager();
                }
            }
        }
        return configManager;
    }

    public void init(InitParam param) throws SDKException {
        logger.info("初始化信息: {}", JacksonUtil.toJSONString(param));
        ApplicationConfig config = initConfig(param);
        // Reached only after initConfig succeeds, so a failed load leaves any existing entry
        // untouched.
        configMap.put(config.getAppId(), config);
    }

    public ApplicationConfig initConfig(InitParam param) throws SDKException {
        // The assertion's runtime exception is wrapped so callers handle one SDKException type. A
        // stream-built InitParam fails here because its configPath is "".
        try {
            Asserts.notEmpty(param.getConfigPath(), "配置文件路径");
        } catch (Exception e) {
            throw new SDKException(e);
        }

        // The appId and the key password come from this file, so the key cannot be loaded before
        // it is parsed.
        ApplicationConfig config = new BaseApplicationConfigStrategy().doInvoke(param.getConfigPath());

        try {
            Asserts.notEmpty(config.getAppId(), "appId");
        } catch (Exception e) {
            throw new SDKException(e);
        }

        config.setKeyStorePath(param.getKeyPath());
        try {
            // Reads the key file at keyPath and decrypts it with keyPwd from the config file; any
            // PKIException becomes SDKException and nothing is registered.
            PrivateKey priKey = KeyUtil.getPrivateKeyFromSM2(param.getKeyPath(), config.getKeyPwd());
            config.setPrivateKey(priKey);

            // The public key is taken from the certificate text held in the config, encoded with
            // the platform default charset, not from a separate file.
            X509Cert cert = new X509Cert(config.getPublicKeyStr().getBytes());
            config.setPublicKey(cert.getPublicKey());
        } catch (PKIException e) {
            throw new SDKException(e);
        }
        // A non-blank cerPath becomes a one-element list; otherwise cerPathList is used. For
        // example, cerPath "" with the list constructor gives that list.
        config.setTrustFilePath(StringUtils.isBlank(param.getCerPath()) ? param.getCerPathList() :
                Collections.singletonList(param.getCerPath()));
        logger.info("读取当前的配置信息, appId: {}", config.getAppId());
        return config;
    }


    /**
     * Loads in order and stops at the first failure; configs already loaded stay registered. A
     * null list is rejected, but a null element throws NullPointerException without wrapping.
     */
    public void init(List<InitParam> params) throws SDKException {

        try {
            Asserts.notNull(params, "配置对象");
        } catch (Exception e) {
            throw new SDKException(e);
        }
        for (InitParam param : params) {
            this.init(param);
        }
    }

    public void initStream(InitParam param) throws SDKException {
        ApplicationConfig config = initConfigStream(param);
        configMap.put(config.getAppId(), config);
    }

    public ApplicationConfig initConfigStream(InitParam param) throws SDKException {
        try {
            // A path-built InitParam has a null configStream and fails here.
            Asserts.notNull(param.getConfigStream(), "配置文件流");
        } catch (Exception e) {
            throw new SDKException(e);
        }

        ApplicationConfig config = new BaseApplicationConfigStrategy().doInvoke(param.getConfigStream());
        try {
            Asserts.notEmpty(config.getAppId(), "appId");
        } catch (Exception e) {
            throw new SDKException(e);
        }

        try {
            // The key stream is buffered and kept on the config. The next step reads from a fresh
            // ByteArrayInputStream over those bytes.
            config.setKeyStoreBaoStream(FileUtils.convertByteArrayStream(param.getKeyStream()));
        } catch (IOException e) {
            throw new SDKException(e);
        }

        try {
            PrivateKey priKey = KeyUtil.getPrivateKeyFromSM2(new ByteArrayInputStream(config.getKeyStoreBaoStream().toByteArray()), config.getKeyPwd());
            config.setPrivateKey(priKey);

            X509Cert cert = new X509Cert(config.getPublicKeyStr().getBytes());
            config.setPublicKey(cert.getPublicKey());
        } catch (PKIException e) {
            throw new SDKException(e);
        }
        // A null cerStream selects cerStreamList, which is itself null unless the list constructor
        // was used.
        config.setTrustFileStream(param.getCerStream() == null ? param.getCerStreamList() :
                Collections.singletonList(param.getCerStream()));
        logger.info("读取当前的配置信息, appId: {}", config.getAppId());
        return config;
    }

    public void initStream(List<InitParam> params) throws SDKException {

        try {
            Asserts.notNull(params, "配置流集合");
        } catch (Exception e) {
            throw new SDKException(e);
        }
        for (InitParam param : params) {
            this.initStream(param);
        }
    }

    /**
     * No key or certificate is loaded here, so the config must already carry what later requests
     * need.
     */
    public void init(ApplicationConfig config) throws SDKException {
        try {
            Asserts.notEmpty(config.getAppId(), "appId");
        } catch (Exception e) {
            throw new SDKException(e);
        }
        logger.info("手动设置的参数, appId: {}", config.getAppId());
        configMap.put(config.getAppId(), config);
    }

}
