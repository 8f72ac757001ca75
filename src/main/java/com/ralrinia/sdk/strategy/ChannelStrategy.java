package com.ralrinia.sdk.strategy;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.SDKException;

import java.util.Map;

/**
 * <p>渠道策略</p>
 * <ul>
 *     <p>入参(doRequest)</p>
 *     <li>功能：对请求参数签名、验签、加密、解密;处理header、文件流</li>
 *     <p>响应(doResponse)</p>
 *     <li>功能：对响应参数验签、签名、加密、解密;</li>
 * </ul>
 */
public interface ChannelStrategy {

    /**
     * 添加公共头部
     * @param appID 应用编号
     * @param idToken 请求头令牌
     * @return 公共头部参数集合
     */
    Map<String, String> getHeaders(String appID, String idToken);
    /**
     * 请求预处理
     *
     * @param sJson       请求json串
     * @param cfg       配置文件读取
     * @return 处理过的json
     */
    Map<String, Object> doRequest(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException;
    /**
     * 响应后处理
     *
     * @param sJson    响应json串
     * @param cfg    配置文件读取
     * @return 根据每个不同通道处理过的json
     */
    Map<String, Object> doResponse(Map<String, Object> sJson, ApplicationConfig cfg) throws SDKException;

}
