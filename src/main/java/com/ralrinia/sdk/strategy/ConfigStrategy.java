/*
 * Builds an ApplicationConfig from one of three sources: a Properties object, a properties file
 * path or an input stream. The path and stream forms may throw SDKException.
 */
package com.ralrinia.sdk.strategy;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;

import java.io.InputStream;
import java.util.Properties;

/**
 * <p>配置策略</p>
 */
public interface ConfigStrategy {

    ApplicationConfig doInvoke(Properties properties);

    ApplicationConfig doInvoke(String propertiesPath) throws SDKException;

    ApplicationConfig doInvoke(InputStream inputStream) throws SDKException;

}
