/*
 * Lists property key names for SDK settings: app identity and password, base URL, key material,
 * HTTP pool and timeout sizing, and a periodic task's delay and period. Only the names live here.
 * Values and defaults come from whatever properties source the caller loads.
 */
package com.ralrinia.sdk.constants;

/**
 * 配置常量
 */
public class ConfigConstant {
    /**
     * The open.sdk. prefix keeps application settings apart from the http.client. and thread.
     * groups. A properties file must use these strings exactly.
     */
    public static final String PROPERTIES_APP_ID = "open.sdk.appId";
    public static final String PROPERTIES_PWD = "open.sdk.pwd";
    public static final String PROPERTIES_URL = "open.sdk.url";

    public static final String PROPERTIES_PUBLIC_KEY = "open.sdk.publicKey";
    public static final String PROPERTIES_PRIVATE_KEY = "open.sdk.privateKey";

    //http.client.max.total: 最大连接数
    public static final String HTTP_CLIENT_MAX_TOTAL = "http.client.max.total";
    //http.client.max.per.route: 每个路由基础的连接数
    public static final String HTTP_CLIENT_MAX_PRE_ROUTE = "http.client.max.per.route";
    //http.client.connection.request.timeout:请求超时时间
    public static final String HTTP_CLIENT_CONNECTION_REQUEST_TIMEOUT = "http.client.connection.request.timeout";
    //http.client.connection.timeout: 客户端和服务器建立连接的timeout
    public static final String HTTP_CLIENT_CONNECTION_TIMEOUT = "http.client.connection.timeout";
    //http.client.socket.timeout: 客户端从服务器读取数据的timeout
    public static final String HTTP_CLIENT_SOCKET_TIMEOUT = "http.client.socket.timeout";

    /**
     * Key for the keep-alive setting. No comment here states its unit.
     */
    public static final String HTTP_CLIENT_CONNECTION_KEEP_ALIVE = "http.client.connection.keep.alive";

    //thread.initial.delay:线程初始启动延迟时间
    public static final String THREAD_INITIAL_DELAY = "thread.initial.delay";
    //thread.period: 线程启动周期
    public static final String THREAD_PERIOD = "thread.period";

    /**
     * Key for the pooling manager's idle-connection setting, grouped with the other http.client.
     * keys.
     */
    public static final String HTTP_CLIENT_POOLING_MANAGER_IDLE_CONNECTIONS = "http.client.pooling.manager.idle.connections";

    /**
     * Key for a maximum request count, also under the http.client. prefix.
     */
    public static final String HTTP_CLIENT_REQUEST_MAX_COUNT = "http.client.request.max.count";

}
