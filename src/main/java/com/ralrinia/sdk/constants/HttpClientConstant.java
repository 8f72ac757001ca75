/*
 * Fixes HTTP transport literals: keystore type, scheme names and prefix, TLS version choices,
 * charset, content types and request kinds.
 */
package com.ralrinia.sdk.constants;

/**
 * http client 常量类
 */
public class HttpClientConstant {
    /** 常量 **/
    // http 请求keystore 类型
    public static final String HTTP_KEYSTORE_TYPE = "PKCS12";
    //请求协议类型
    public static final String HTTP_PROTOCOL_TYPE_HTTPS = "https";
    public static final String HTTP_PROTOCOL_TYPE_HTTP = "http";
    /**
     * Includes the "://" separator, unlike the bare scheme names above, so it can be prepended
     * directly to a host.
     */
    public static final String HTTP_PROTOCOL_HEADER_HTTP = "http://";
    public static final String HTTP_REQUEST_SSL = "SSL";
    /**
     * Names a single protocol version, while the array below lists three. The two are separate
     * choices.
     */
    public static final String HTTP_SUPPORTED_PROTOCOLS_TLS_V1 = "TLSv1";
    public static final String[] HTTP_SUPPORTED_PROTOCOLS_TLS_ARR = {"TLSv1","TLSv1.1","TLSv1.2" };

    //http 请求编码
    public static final String HTTP_CHARSET_UTF8 = "UTF-8";
    //http 请求 contentType
    public static final String HTTP_CONTENT_TYPE_JSON = "application/json";
    public static final String HTTP_CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";

    //http 请求类型：GET/POST
    public static final String HTTP_REQUEST_TYPE_POST = "POST";
    public static final String HTTP_REQUEST_TYPE_GET = "GET";
    /**
     * FORM_FILE and FORM_URLENCODED are not HTTP methods. They are request-kind labels kept beside
     * POST and GET.
     */
    public static final String HTTP_REQUEST_TYPE_FORM_FILE = "FORM_FILE";
    public static final String HTTP_REQUEST_TYPE_FORM_URLENCODED = "FORM_URLENCODED";
}
