/*
 * Channel strategy for form-data uploads. The app id travels as a header next to
 * SDKCONTENT=formdata, the body map gains the SDK version and access token, and responses are
 * returned as received.
 */
package com.ralrinia.sdk.strategy.impl.channel;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.constants.BaseUrlConstant;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ChannelStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传形式{@link ChannelStrategy}实现类
 */
public class FileFormChannelStrategy implements ChannelStrategy {

    @Override
    public Map<String, String> getHeaders(String appID, String idToken) {
        Map<String,String> headerMap = new HashMap();
        headerMap.put("SDKCONTENT", "formdata");
        // The header key is appId, unlike the appID key in the GM strategies.
        headerMap.put("appId", appID);
        return headerMap;
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson,ApplicationConfig cfg) throws SDKException {
        // The app id is not put into the body; it appears only in the header.
        sJson.put("SDKVersion", BaseUrlConstant.VERSION);
        sJson.put("accessToken", cfg.getIdToken());
        return sJson;
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return sJson;
    }
}
