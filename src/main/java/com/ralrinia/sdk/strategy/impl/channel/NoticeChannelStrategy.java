/*
 * Strategy for incoming callback notices, so the usual directions are reversed. doRequest verifies
 * and decrypts the received body, and doResponse encrypts and signs the reply. Both use the
 * configured key pair, and no headers are added.
 */
package com.ralrinia.sdk.strategy.impl.channel;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.strategy.ChannelStrategy;
import com.ralrinia.sdk.utils.GmUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 回调通知渠道{@link ChannelStrategy}实现类
 */
public class NoticeChannelStrategy implements ChannelStrategy {

    @Override
    public Map<String, String> getHeaders(String appID, String idToken) {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> doRequest(Map<String, Object> sJson,ApplicationConfig cfg) throws SDKException {
        return GmUtil.verifySignAndDecrypt(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }

    @Override
    public Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException {
        // Uses the notice-specific GmUtil call rather than the encryptAndSign used by the outbound
        // GM channels.
        return GmUtil.noticeEncryptAndSign(sJson, cfg.getPublicKey(), cfg.getPrivateKey());
    }
}
