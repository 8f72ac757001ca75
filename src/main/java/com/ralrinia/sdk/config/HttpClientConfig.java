/*
 * A plain bean of int settings with getters and setters and no validation; each field is 0 until
 * set, and setters accept zero or negative values as given. PostRequestStrategy reads three of
 * them for every POST: connectionRequestTimeout, socketTimeout and connectionTimeout.
 */
package com.ralrinia.sdk.config;

/**
 * httpClient连接池配置，取值来自protocol.properties，时间单位均为毫秒
 */
public class HttpClientConfig {
    private int maxTotal;
    private int maxPreRoute;
    /**
     * PostRequestStrategy passes the three timeouts to HttpClientUtil.getRequestConfig in the
     * order request, socket, connection, which is not the field order here.
     */
    private int connectionRequestTimeout;
    /**
     * The third argument of that getRequestConfig call.
     */
    private int connectionTimeout;
    /**
     * The second argument of that getRequestConfig call.
     */
    private int socketTimeout;
    private int connectionKeepAlive;
    private int initialDelay;
    private int period;
    private int poolingManagerIdleConnections;
    private int requestMaxCount;

    public int getMaxTotal() {
        return maxTotal;
    }

    public void setMaxTotal(int maxTotal) {
        this.maxTotal = maxTotal;
    }

    public int getMaxPreRoute() {
        return maxPreRoute;
    }

    public void setMaxPreRoute(int maxPreRoute) {
        this.maxPreRoute = maxPreRoute;
    }

    public int getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(int connectionRequestTimeout) {
        this.connectionRequestTimeout = connectionRequestTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectionKeepAlive() {
        return connectionKeepAlive;
    }

    public void setConnectionKeepAlive(int connectionKeepAlive) {
        this.connectionKeepAlive = connectionKeepAlive;
    }

    public int getInitialDelay() {
        return initialDelay;
    }

    public void setInitialDelay(int initialDelay) {
        this.initialDelay = initialDelay;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPoolingManagerIdleConnections() {
        return poolingManagerIdleConnections;
    }

    public void setPoolingManagerIdleConnections(int poolingManagerIdleConnections) {
        this.poolingManagerIdleConnections = poolingManagerIdleConnections;
    }

    public int getRequestMaxCount() {
        return requestMaxCount;
    }

    public void setRequestMaxCount(int requestMaxCount) {
        this.requestMaxCount = requestMaxCount;
    }
}
