/*
 * Channel strategy that adds no headers and copies the app id and token from the config into the
 * request map. Responses are returned untouched.
 */
package com.ralrinia.sdk.strategy.impl.channel;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ChannelStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Base64文件形式{@link ChannelStrategy}实现类
 */
public class Base64FileChannelStrategy implements ChannelStrategy {

    @Override
    public Map<String, String> getHeaders(String appID, String idToken) {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson,ApplicationConfig cfg) throws SDKException {
        // Writes into the caller's map and returns that same map, so the map must be modifiable.
        // Any existing appID or token entry is overwritten.
        sJson.put("appID", cfg.getAppId());
        sJson.put("token", cfg.getIdToken());
        return sJson;
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return sJson;
    }
}
