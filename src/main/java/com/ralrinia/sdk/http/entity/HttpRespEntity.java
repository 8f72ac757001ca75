/*
 * Plain holder for one HTTP reply: statusCode, which is 0 until set, the headers as a
 * single-valued string map, and the body text in respMsg.
 */
package com.ralrinia.sdk.http.entity;

import java.util.Map;

/**
 * http响应实体
 */
public class HttpRespEntity {
    private int statusCode;
    private Map<String, String> headerMap;
    private String respMsg;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }
}
