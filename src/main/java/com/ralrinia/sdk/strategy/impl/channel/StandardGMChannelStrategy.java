/*
 * Channel strategy for the standard GM access type. Its request and response handling matches the
 * core GM channel: it encrypts and signs outgoing maps, then verifies and decrypts replies with
 * the configured keys. Only the accessType header value differs.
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
 * 标准国密渠道{@link ChannelStrategy}实现类
 */
public class StandardGMChannelStrategy implements ChannelStrategy {
    private static final Logger logger = LoggerFactory.getLogger(StandardGMChannelStrategy.class);

    @Override
    public Map<String,String> getHeaders(String appID, String idToken) {
        Map<String,String> headerMap = new HashMap();
        // This value marks the channel. The other three entries are built exactly as in
        // CoreGMChannelStrategy.
        headerMap.put("accessType", "standardGMNew");
        headerMap.put("appID", appID);
        headerMap.put("idToken", idToken);
        headerMap.put("interfaceVersion", BaseUrlConstant.VERSION);
        return headerMap;
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        // The call is returned directly with no catch, so any exception from GmUtil reaches the
        // caller unchanged.
        return GmUtil.encryptAndSign(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return GmUtil.verifySignAndDecrypt(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }

}
