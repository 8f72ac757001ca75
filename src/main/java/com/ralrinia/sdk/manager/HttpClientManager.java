/*
 * Holds one CloseableHttpClient per appId, each built by HttpClientUtil from a single
 * HttpClientConfig. That config is read from the "protocol" resource bundle when the singleton is
 * created. Creation also starts a one-thread scheduler that periodically closes expired and idle
 * connections in every pool HttpClientUtil reports. shutdown stops those pools and the scheduler.
 */
package com.ralrinia.sdk.manager;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.config.HttpClientConfig;
import com.ralrinia.sdk.utils.HttpClientUtil;
import com.ralrinia.sdk.utils.ResourceBundleFileUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.validation.constraints.NotNull;

import org.apache.http.impl.client.CloseableHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientManager {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientManager.class);

    private static volatile HttpClientManager httpClientManager = null;

    private HttpClientConfig httpClientConfig = null;

    /**
     * Created in the constructor; since the instance is a singleton, one scheduler runs per
     * manager.
     */
    private static ScheduledExecutorService executorService = null;

    private final Map<String, CloseableHttpClient> connectionMap = new ConcurrentHashMap<>();

    /**
     * readConfig runs in the constructor, before any caller can reach setProtocolName, so a later
     * name does not reload httpClientConfig.
     */
    private String protocolName = "protocol";

    private HttpClientManager() {
        // Order matters: the sweep reads its delay, period and idle limit from httpClientConfig,
        // which is null until readConfig has run.
        readConfig();
        idleConnectionPooling();
    }

    /**
     * 多线程检测连接池内空闲连接， 丢弃一直空闲连接
     */
    private void idleConnectionPooling() {
        // One thread runs the sweep first after initialDelay ms and then every period ms. For
        // example, values of 1000 and 5000 sweep at 1 s, 6 s, 11 s and so on. If a run throws,
        // scheduleAtFixedRate stops all later runs.
        executorService = new ScheduledThreadPoolExecutor(1);
        executorService.scheduleAtFixedRate(
                () -> HttpClientUtil.getPoolingManagers().forEach(poolingManager -> {
                    poolingManager.closeExpiredConnections();
                    // Connections unused for longer than the configured number of milliseconds are
                    // closed.
                    poolingManager.closeIdleConnections(httpClientConfig.getPoolingManagerIdleConnections(), TimeUnit.MILLISECONDS);
                }), httpClientConfig.getInitialDelay(),httpClientConfig.getPeriod(),TimeUnit.MILLISECONDS);
    }

    /**
     * Returns null until init has been called for this appId.
     */
    public CloseableHttpClient getConnection(String appId) {
        return connectionMap.get(appId);
    }

    public HttpClientConfig getHttpClientConfig() {
        return httpClientConfig;
    }

    public Map<String, CloseableHttpClient> getConnectionMap() {
        return connectionMap;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public static HttpClientManager getInstance() {
        if (httpClientManager == null) {
            synchronized (HttpClientManager.class) {
                if (httpClientManager == null) {
                    httpClientManager = new HttpClientManager();
                }
            }
        }
        return httpClientManager;
    }

    public void init(@NotNull ApplicationConfig config) throws Exception {
        // An appId that already has a client keeps it, so calling init again with a changed config
        // does not rebuild the client.
        if (!connectionMap.containsKey(config.getAppId())) {
            CloseableHttpClient client = HttpClientUtil.doHttpClient(httpClientConfig, config);
            connectionMap.put(config.getAppId(), client);
        }
    }

    private void readConfig(){
        // Each value is read with getInt. Delay, period and idle limit are used in milliseconds by
        // the sweep; the other values go to HttpClientUtil.doHttpClient.
        ResourceBundleFileUtil resourceBundle = ResourceBundleFileUtil.getInstance(protocolName);
        httpClientConfig = new HttpClientConfig();
        httpClientConfig.setMaxTotal(resourceBundle.getInt("http.client.max.total"));                                          //httpClient最大连接数设置
        httpClientConfig.setMaxPreRoute(resourceBundle.getInt("http.client.max.per.route"));                                    //httpClient默认连接到某个目标的连接一个
        httpClientConfig.setConnectionRequestTimeout(resourceBundle.getInt("http.client.connection.request.timeout"));         //connectionRequestTime
        httpClientConfig.setConnectionTimeout(resourceBundle.getInt("http.client.connection.timeout"));                        //http连接超时时间
        httpClientConfig.setSocketTimeout(resourceBundle.getInt("http.client.socket.timeout"));                                 //http读超时时间
        httpClientConfig.setConnectionKeepAlive(resourceBundle.getInt("http.client.connection.keep.alive"));
        httpClientConfig.setInitialDelay(resourceBundle.getInt("thread.initial.delay"));
        httpClientConfig.setPeriod(resourceBundle.getInt("thread.period"));
        httpClientConfig.setPoolingManagerIdleConnections(resourceBundle.getInt("http.client.pooling.manager.idle.connections"));
        httpClientConfig.setRequestMaxCount(resourceBundle.getInt("http.client.request.max.count"));
    }

    /**
     * Stops the pools first, then the scheduler; the singleton is not cleared, so getInstance
     * afterwards returns this stopped manager.
     */
    public void shutdown() {
        HttpClientUtil.poolingShutdown();
        executorService.shutdown();
    }
}
