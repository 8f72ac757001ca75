/*
 * Channel strategy for file requests. It adds no headers, puts the app id, SDK version and access
 * token into the request map, and passes the response through unchanged.
 */
package com.ralrinia.sdk.strategy.impl.channel;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.constants.BaseUrlConstant;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ChannelStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件形式{@link ChannelStrategy}实现类
 */
public class FileChannelStrategy implements ChannelStrategy {

    @Override
    public Map<String, String> getHeaders(String appID, String idToken) {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson,ApplicationConfig cfg) throws SDKException {
        // Mutates and returns the caller's map, so it must be modifiable. The token key here is
        // accessToken, not the token key used by the Base64 file strategy.
        sJson.put("appID", cfg.getAppId());
        sJson.put("SDKVersion", BaseUrlConstant.VERSION);
        sJson.put("accessToken", cfg.getIdToken());
        return sJson;
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return sJson;
    }
}
