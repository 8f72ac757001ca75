/*
 * Mutable carrier for one outgoing request: url, headers, a JSON body string, an optional File,
 * requestType and appId, all null until set.
 */
package com.ralrinia.sdk.http.entity;

import java.io.File;
import java.util.Map;

/**
 * http请求实体：params为JSON格式的请求报文
 */
public class HttpRequestEntity {
    private String appId;
    /**
     * PostRequestStrategy hands this map to HttpClientUtil.setHeader for each POST.
     */
    private Map<String, String> headers;
    private String requestType;
    private File file;
    /**
     * PostRequestStrategy wraps this string in a StringEntity, which throws
     * IllegalArgumentException if it is null.
     */
    private String params;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
