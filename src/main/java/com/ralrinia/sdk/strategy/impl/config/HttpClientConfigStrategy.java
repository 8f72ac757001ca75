/*
 * Returns null for any path without reading it, so callers must handle a null HttpClientConfig.
 */
package com.ralrinia.sdk.strategy.impl.config;

import com.ralrinia.sdk.config.HttpClientConfig;
import com.ralrinia.sdk.exception.SDKException;

/**
 * <p>组件级的{@link HttpClientConfig}配置策略，当前总是返回null</p>
 */
public class HttpClientConfigStrategy  {

    public HttpClientConfig doInvoke(String propertiesPath) throws SDKException {
        return null;
    }

}
