/*
 * Builds an ApplicationConfig from properties. The path and stream overloads load a Properties
 * object through PropertiesFileUtil and delegate to the Properties overload, which copies four
 * keys into a new config.
 */
package com.ralrinia.sdk.strategy.impl.config;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ConfigStrategy;
import com.ralrinia.sdk.utils.PropertiesFileUtil;

import java.io.InputStream;
import java.util.Properties;

import javax.validation.constraints.NotNull;

/**
 * <p>组件级的{@link ConfigStrategy}实现类</p>
 */
public class BaseApplicationConfigStrategy implements ConfigStrategy {

    @Override
    public ApplicationConfig doInvoke(@NotNull Properties properties) {
        ApplicationConfig applicationConfig = new ApplicationConfig();
        // getProperty returns null for a missing key, and that null is passed straight to the
        // setter. No defaults or checks are applied here, and this method does not enforce the
        // @NotNull annotation itself.
        applicationConfig.setAppId(properties.getProperty("open.sdk.appId"));
        applicationConfig.setKeyPwd(properties.getProperty("open.sdk.pwd"));
        applicationConfig.setPublicUrl(properties.getProperty("open.sdk.url"));
        applicationConfig.setPublicKeyStr(properties.getProperty("open.sdk.publicKey"));
        return applicationConfig;
    }

    @Override
    public ApplicationConfig doInvoke(String propertiesPath) throws SDKException {
        Properties properties = PropertiesFileUtil.read(propertiesPath);
        return doInvoke(properties);
    }

    @Override
    public ApplicationConfig doInvoke(InputStream inputStream) throws SDKException {
        Properties properties = PropertiesFileUtil.read(inputStream);
        return doInvoke(properties);
    }
}
