package com.ralrinia.sdk.strategy;

import com.ralrinia.sdk.config.HttpClientConfig;
import com.ralrinia.sdk.http.entity.HttpRequestEntity;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * <p>请求方式策略</p>
 */
public interface RequestStrategy {

    /**
     * 发送请求
     *
     * @param httpClient    httpClient
     * @param reqHttpEntity 请求实体类
     * @param httpClientConfig    httpClient配置
     * @return 响应数据
     */
    CloseableHttpResponse send(CloseableHttpClient httpClient, HttpRequestEntity reqHttpEntity, HttpClientConfig httpClientConfig) throws Exception;

}
