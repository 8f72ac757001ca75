/*
 * Channel strategy for the server GM access type. It builds the same four-header set as the other
 * GM channels, but bodies are only signed, never encrypted. Requests are signed with the private
 * key, and responses are verified with the public key.
 */
package com.ralrinia.sdk.strategy.impl.channel;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.constants.BaseUrlConstant;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ChannelStrategy;
import com.ralrinia.sdk.utils.GmUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务端国密签名渠道{@link ChannelStrategy}实现类
 */
public class ServerGMChannelStrategy implements ChannelStrategy {
    private static final Logger logger = LoggerFactory.getLogger(ServerGMChannelStrategy.class);

    @Override
    public Map<String,String> getHeaders(String appID, String idToken) {
        Map<String,String> headerMap = new HashMap();
        // Only this accessType value differs from the core and standard GM header sets.
        headerMap.put("accessType", "serverGMNew");
        headerMap.put("appID", appID);
        headerMap.put("idToken", idToken);
        headerMap.put("interfaceVersion", BaseUrlConstant.VERSION);
        return headerMap;
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        // Needs only the private key. The public key is used solely by doResponse.
        return GmUtil.serverSign(sJson, cfg.getPrivateKey());
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return GmUtil.serverVerifySign(sJson, cfg.getPublicKey());
    }

}
