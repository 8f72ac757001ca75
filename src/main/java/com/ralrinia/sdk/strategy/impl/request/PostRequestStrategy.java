/*
 * Builds and runs one POST from an HttpRequestEntity. It takes the url, sets the headers through
 * HttpClientUtil, applies a per-request config built from three HttpClientConfig timeouts,
 * attaches the JSON body and executes the request on the given client.
 */
package com.ralrinia.sdk.strategy.impl.request;

import com.ralrinia.sdk.config.HttpClientConfig;
import com.ralrinia.sdk.http.entity.HttpRequestEntity;
import com.ralrinia.sdk.strategy.RequestStrategy;
import com.ralrinia.sdk.utils.HttpClientUtil;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * POST请求{@link RequestStrategy}实现类：以application/json UTF-8发送请求报文
 */
public class PostRequestStrategy implements RequestStrategy {

    @Override
    public CloseableHttpResponse send(CloseableHttpClient httpClient, HttpRequestEntity reqHttpEntity, HttpClientConfig httpClientConfig) throws Exception {
        HttpPost httpPost = new HttpPost(reqHttpEntity.getUrl());
        HttpClientUtil.setHeader(httpPost, reqHttpEntity.getHeaders());
        // The argument order is request, socket, then connection timeout; swapping two of them
        // would quietly exchange those limits.
        httpPost.setConfig(HttpClientUtil.getRequestConfig(httpClientConfig.getConnectionRequestTimeout(),
                httpClientConfig.getSocketTimeout(), httpClientConfig.getConnectionTimeout()));
        // ContentType.APPLICATION_JSON carries charset UTF-8, so non-ASCII text in the body is
        // sent as UTF-8.
        httpPost.setEntity(new StringEntity(reqHttpEntity.getParams(), ContentType.APPLICATION_JSON));
        // The response is returned still open; the caller must close it to release the connection.
        return httpClient.execute(httpPost);
    }
}
