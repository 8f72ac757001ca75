/*
 * Channel strategy for the core GM access type. Each request carries four fixed headers, and its
 * body map is encrypted and signed through GmUtil before sending. Responses are verified and
 * decrypted with the same key pair taken from the config.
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
 * 新国密请求渠道策略{@link ChannelStrategy}实现类
 */
public class CoreGMChannelStrategy implements ChannelStrategy {
    private static final Logger logger = LoggerFactory.getLogger(CoreGMChannelStrategy.class);

    @Override
    public Map<String,String> getHeaders(String appID, String idToken) {
        Map<String,String> headerMap = new HashMap();
        // Only this accessType value differs from the standard and server GM header sets. appID
        // and idToken are stored as given, including null, which HashMap accepts.
        headerMap.put("accessType", "coreGMNew");
        headerMap.put("appID", appID);
        headerMap.put("idToken", idToken);
        headerMap.put("interfaceVersion", BaseUrlConstant.VERSION);
        return headerMap;
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        // Both keys come from the config. doResponse applies the paired GmUtil verify-and-decrypt
        // call to the reply.
        return GmUtil.encryptAndSign(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        return GmUtil.verifySignAndDecrypt(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }

}
