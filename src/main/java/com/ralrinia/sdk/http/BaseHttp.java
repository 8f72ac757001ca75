/*
 * Base HTTP layer of the SDK: it sets up per-appId configurations and pooled HTTP clients, then
 * turns a service call into a request, sends it and maps the reply to a result map. An init or
 * initStream call must succeed first, because the send and notice paths check isInit(appId), which
 * needs both the static flag and a config for that appId. A business call goes from send(appId,
 * ...) through an optional channel strategy that supplies headers and transforms the body. It then
 * passes to convertRequestEntity and to send(HttpRequestEntity), which picks a request strategy by
 * request type and the pooled client for the appId. The reply comes back through handleRespMsg and
 * returnResp. Configs and clients are kept in configManager and httpClientManager keyed by appId;
 * the reInit methods replace entries there without touching the init flag, and most failures come
 * back as maps with returnCode and returnMsg rather than as exceptions.
 */
package com.ralrinia.sdk.http;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.enums.ChannelStrategyEnum;
import com.ralrinia.sdk.enums.RequestStrategyEnum;
import com.ralrinia.sdk.exception.ErrorCode;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.http.entity.HttpRequestEntity;
import com.ralrinia.sdk.http.entity.HttpRespEntity;
import com.ralrinia.sdk.http.entity.InitParam;
import com.ralrinia.sdk.manager.ConfigManager;
import com.ralrinia.sdk.manager.HttpClientManager;
import com.ralrinia.sdk.strategy.ChannelStrategy;
import com.ralrinia.sdk.strategy.RequestStrategy;
import com.ralrinia.sdk.utils.HttpClientUtil;
import com.ralrinia.sdk.utils.JacksonUtil;
import com.ralrinia.sdk.utils.StringUtils;
import com.ralrinia.sdk.verify.CheckValue;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.validation.constraints.NotNull;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述:http服务基类
 */
public class BaseHttp {
    private static final Logger logger = LoggerFactory.getLogger(BaseHttp.class);
    /**
     * Static, so one flag covers every instance in the JVM and is written only inside the
     * synchronized blocks below. Once it is true, the init and initStream methods return at once
     * without reading their arguments, so later config changes must go through reInit or
     * reInitStream.
     */
    public static volatile Boolean isInit = false;
    /**
     * Both managers come from getInstance(), and every lookup in this class (config, token, pooled
     * client) goes through them by appId.
     */
    protected final ConfigManager configManager = ConfigManager.getInstance();
    protected final HttpClientManager httpClientManager = HttpClientManager.getInstance();
    /**
     * Per-instance cache of channel strategies keyed by channel type, filled lazily by
     * getChannelStrategy; a ConcurrentHashMap, so concurrent sends can fill it without extra
     * locking.
     */
    protected final Map<String, ChannelStrategy> channelStrategyMap = new ConcurrentHashMap<>();
    protected static CheckValue checkValue;

    /**
     * 方法描述: 判断appId是否初始化
     *
     * @param appId
     */
    public boolean isInit(String appId) {
        // Both checks are needed: the global flag can be true while this appId was never
        // configured, and a config can sit in the map before the flag is set. A null appId is
        // rejected here, since the config map cannot look it up.
        return isInit && appId != null && configManager.getConfig(appId) != null;
    }

    /**
     * 方法描述: 设置请求token
     *
     * @param appId
     * @param idToken
     */
    public void setAccessToken(String appId, String idToken) {
        // Throws NullPointerException when the appId has no config. The token is stored on the
        // ApplicationConfig held by configManager, so later sends for that appId pass it to the
        // channel strategy's getHeaders.
        configManager.getConfig(appId).setIdToken(idToken);
    }

    /**
     * 方法描述: 获取请求渠道策略
     *
     * @param channelType
     */
    public ChannelStrategy getChannelStrategy(String channelType) {
        // A null or unknown channel type has no strategy: null is returned and nothing is cached,
        // since ConcurrentHashMap takes no null key or value.
        if (channelType == null) {
            return null;
        }
        // A strategy that is found stays cached for the life of this instance, so the enum lookup
        // runs once per known type.
        return this.channelStrategyMap.computeIfAbsent(channelType, ChannelStrategyEnum::getChannelStrategy);
    }

    /**
     * 方法描述: 获取配置管理器
     */
    public ConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * 方法描述: 获取httpClient连接管理器
     */
    public HttpClientManager getHttpClientManager() {
        return httpClientManager;
    }

    /**
     * 方法描述: 单例初始化httpClient
     *
     * @param initParam: 初始化参数
     */
    public boolean init(@NotNull InitParam initParam) {
        // Double-checked locking: the volatile read lets callers skip the lock once the flag is
        // set, and the second check inside stops two threads that both saw false from running
        // setup twice. All four init variants lock on HttpClient.class, so they also exclude each
        // other.
        if (!isInit) {
            synchronized (HttpClient.class) {
                if (!isInit) {
                    try {
                        // 初始化应用配置
                        configManager.init(initParam);

                        // 初始化http连接池
                        for (Map.Entry<String, ApplicationConfig> entry : configManager.getConfigMap().entrySet()) {
                            // Client setup runs for every config now in the map, not only the one
                            // built from initParam.
                            httpClientManager.init(entry.getValue());
                        }
                        // 标识已经初始化
                        isInit = true;
                        logger.info("SDK配置初始化成功");
                    } catch (Exception e) {
                        // A failure is only logged: the flag stays false, false is returned, and
                        // the next init call runs the whole setup again.
                        logger.error("初始化异常：", e);
                    }
                }
            }
        }
        // Also true when an earlier call had already initialized, whatever this call's argument
        // was.
        return isInit;
    }

    /**
     * 方法描述: 单例初始化httpClient
     *
     * @param initParamList: 初始化参数集合
     */
    public boolean init(@NotNull List<InitParam> initParamList) {
        // Same one-time locked setup as init(InitParam), fed the whole list; if configManager.init
        // throws, the client loop below does not run at all.
        if (!isInit) {
            synchronized (HttpClient.class) {
                if (!isInit) {
                    try {
                        // 初始化应用配置
                        configManager.init(initParamList);

                        // 初始化http连接池
                        for (Map.Entry<String, ApplicationConfig> entry : configManager.getConfigMap().entrySet()) {
                            httpClientManager.init(entry.getValue());
                        }
                        // 标识已经初始化
                        isInit = true;
                        logger.info("SDK配置初始化成功");
                    } catch (Exception e) {
                        logger.error("初始化异常：", e);
                    }
                }
            }
        }
        return isInit;
    }

    /**
     * 方法描述: 重新初始化单个appId配置
     *
     * @param initParam: 初始化参数
     */
    public boolean reInit(@NotNull InitParam initParam) throws Exception {
        // The full initParam is written to the info log as JSON before anything else runs.
        logger.info("初始化信息: {}", JacksonUtil.toJSONString(initParam));
        try {
            // The new config and its client are both built before the shared maps are touched, so
            // a failure in either leaves the current entry for this appId in place.
            ApplicationConfig applicationConfig = configManager.initConfig(initParam);
            CloseableHttpClient closeableHttpClient = HttpClientUtil
                    .doHttpClient(httpClientManager.getHttpClientConfig(), applicationConfig);
            // 初始化http连接池
            configManager.getConfigMap().put(applicationConfig.getAppId(), applicationConfig);
            // Overwrites the entry for an existing appId or adds one for a new appId. The isInit
            // flag is not changed, so isInit(appId) stays false unless an init call has succeeded.
            httpClientManager.getConnectionMap().put(applicationConfig.getAppId(), closeableHttpClient);
            logger.info("SDK重新初始化成功");
        } catch (Exception e) {
            logger.error("SDK重新初始化异常: ", e);
            // Although the method declares throws Exception, every failure is caught here and
            // reported as false.
            return false;
        }
        return true;
    }

    /**
     * 方法描述: 重新初始化多个appId配置
     *
     * @param initParamList: 初始化参数集合
     */
    public boolean reInit(@NotNull List<InitParam> initParamList) throws Exception {

        // Staging maps: every param is turned into a config and a client before any is published,
        // so one bad entry returns false with the shared maps unchanged. If the list repeats an
        // appId, the last one wins.
        Map<String, ApplicationConfig> configMap = new ConcurrentHashMap<>();
        Map<String, CloseableHttpClient> connectionMap = new ConcurrentHashMap<>();
        try {
            for (InitParam initParam : initParamList) {
                logger.info("初始化信息: {}", JacksonUtil.toJSONString(initParam));
                ApplicationConfig applicationConfig = configManager.initConfig(initParam);
                configMap.put(applicationConfig.getAppId(), applicationConfig);
                CloseableHttpClient closeableHttpClient = HttpClientUtil.doHttpClient(httpClientManager.getHttpClientConfig(),
                        applicationConfig);
                connectionMap.put(applicationConfig.getAppId(), closeableHttpClient);
            }
            // 初始化http连接池
            configManager.getConfigMap().putAll(configMap);
            // putAll publishes the batch; appIds not in the list keep their current config and
            // client.
            httpClientManager.getConnectionMap().putAll(connectionMap);
            logger.info("SDK重新初始化成功");
        } catch (Exception e) {
            logger.error("SDK重新初始化异常: ", e);
            return false;
        }
        return true;
    }

    /**
     * 方法描述: 流式初始化httpClient
     *
     * @param initParam: 初始化参数
     */
    public boolean initStream(@NotNull InitParam initParam) {
        // Stream counterpart of init(InitParam); it shares the same flag and lock, so whichever
        // init variant succeeds first turns all the others into no-ops.
        if (!isInit) {
            synchronized (HttpClient.class) {
                if (!isInit) {
                    try {
                        // 初始化应用配置
                        configManager.initStream(initParam);

                        // 初始化http连接池
                        for (Map.Entry<String, ApplicationConfig> entry : configManager.getConfigMap()
                                .entrySet()) {
                            httpClientManager.init(entry.getValue());
                        }
                        // 标识已经初始化
                        isInit = true;
                        logger.info("SDK配置初始化成功");
                    } catch (Exception e) {
                        logger.error("初始化异常：", e);
                    }
                }
            }
        }
        return isInit;
    }

    /**
     * 方法描述: 流式方式初始化httpClient
     *
     * @param initParamList: 初始化参数集合
     */
    public boolean initStream(@NotNull List<InitParam> initParamList) {
        if (!isInit) {
            synchronized (HttpClient.class) {
                if (!isInit) {
                    try {
                        // 初始化应用配置
                        configManager.initStream(initParamList);

                        // 初始化http连接池
                        for (Map.Entry<String, ApplicationConfig> entry : configManager.getConfigMap()
                                .entrySet()) {
                            httpClientManager.init(entry.getValue());
                        }
                        // 标识已经初始化
                        isInit = true;
                        logger.info("SDK配置初始化成功");
                    } catch (Exception e) {
                        logger.error("初始化异常：", e);
                    }
                }
            }
        }
        return isInit;
    }

    /**
     * 方法描述: 重新流式初始化单个appId配置
     *
     * @param initParam: 初始化参数
     */
    public boolean reInitStream(@NotNull InitParam initParam) throws Exception {
        logger.info("初始化信息: {}", JacksonUtil.toJSONString(initParam));
        try {
            // Same as reInit(InitParam), except that the config comes from initConfigStream.
            ApplicationConfig applicationConfig = configManager.initConfigStream(initParam);
            CloseableHttpClient closeableHttpClient = HttpClientUtil
                    .doHttpClient(httpClientManager.getHttpClientConfig(), applicationConfig);
            // 初始化http连接池
            configManager.getConfigMap().put(applicationConfig.getAppId(), applicationConfig);
            httpClientManager.getConnectionMap().put(applicationConfig.getAppId(), closeableHttpClient);
            logger.info("SDK重新初始化成功");
        } catch (Exception e) {
            logger.error("SDK重新初始化异常: ", e);
            return false;
        }
        return true;
    }

    /**
     * 方法描述: 重新流式初始化多个appId配置
     *
     * @param initParamList: 初始化参数集合
     */
    public boolean reInitStream(@NotNull List<InitParam> initParamList) throws Exception {

        // Same all-or-nothing staging as reInit(List), using initConfigStream for each param.
        Map<String, ApplicationConfig> configMap = new ConcurrentHashMap<>();
        Map<String, CloseableHttpClient> connectionMap = new ConcurrentHashMap<>();
        try {
            for (InitParam initParam : initParamList) {
                logger.info("初始化信息: {}", JacksonUtil.toJSONString(initParam));
                ApplicationConfig applicationConfig = configManager.initConfigStream(initParam);
                CloseableHttpClient closeableHttpClient = HttpClientUtil.doHttpClient(httpClientManager.getHttpClientConfig(),
                        applicationConfig);
                configMap.put(applicationConfig.getAppId(), applicationConfig);
                connectionMap.put(applicationConfig.getAppId(), closeableHttpClient);
            }
            // 初始化http连接池
            configManager.getConfigMap().putAll(configMap);
            httpClientManager.getConnectionMap().putAll(connectionMap);
            logger.info("SDK重新初始化成功");
        } catch (Exception e) {
            logger.error("SDK重新初始化异常: ", e);
            return false;
        }
        return true;
    }

    /**
     * 方法描述: 发送请求消息,若为文件上传，则请求参数需要加file标识
     *
     * @param httpRequestEntity
     */
    public HttpRespEntity send(HttpRequestEntity httpRequestEntity) {
        // The returned entity is never null: a completed exchange fills it from the reply, and any
        // exception turns it into status -1 with an error JSON body.
        HttpRespEntity respEntity = new HttpRespEntity();
        CloseableHttpResponse closeableHttpResponse = null;
        try {
            // 获取请求策略
            RequestStrategy requestStrategy = RequestStrategyEnum
                    .getRequestStrategy(httpRequestEntity.getRequestType());
            // An unknown request type fails before any pooled connection is looked up.
            if (requestStrategy == null) {
                throw new SDKException("请求类型不存在:" + httpRequestEntity.getRequestType());
            }

            // The three timestamps bracket the network call and the response handling, so elapsed
            // times can be read from the log.
            logger.info("当前开始时间: {}", System.currentTimeMillis());
            // 发送http请求
            closeableHttpResponse = requestStrategy.send(httpClientManager.getConnection(httpRequestEntity.getAppId()),
                    httpRequestEntity, httpClientManager.getHttpClientConfig());
            logger.info("当前结束时间: {}", System.currentTimeMillis());
            // A request strategy that returns null instead of throwing is treated as a failure as
            // well.
            if (closeableHttpResponse == null) {
                throw new SDKException("请求异常");
            }
            // 处理响应结果
            handleRespMsg(respEntity, closeableHttpResponse);
            // The body has already been read into respEntity by this point. The finally block
            // closes the response on both the normal and the error path, and gets null if the send
            // itself failed.
            logger.info("响应结果处理后时间: {}", System.currentTimeMillis());
        } catch (Exception e) {
            logger.error("请求异常：", e);
            Map<String, Object> returnMap = new HashMap<>();
            returnMap.put("returnCode", ErrorCode.REQ_EXCEPTION);
            returnMap.put("returnMsg", "请求异常: " + e.getMessage());
            // -1 marks a local failure. It cannot match a real HTTP status, and since callers test
            // for exactly 200, it always counts as an error.
            respEntity.setStatusCode(-1);
            respEntity.setRespMsg(JacksonUtil.toJSONString(returnMap));
            return respEntity;
        } finally {
            // 关闭响应
            HttpClientUtil.close(closeableHttpResponse);
        }

        return respEntity;
    }

    /**
     * 方法描述: 处理响应结果
     *
     * @param closeableHttpResponse
     */
    public void handleRespMsg(HttpRespEntity respEntity, CloseableHttpResponse closeableHttpResponse) {
        // Status and headers are recorded for every reply; only the body handling depends on the
        // code.
        int statusCode = closeableHttpResponse.getStatusLine().getStatusCode();
        Map<String, String> respHeadMap = HttpClientUtil.getAllHeaders(closeableHttpResponse);
        respEntity.setStatusCode(statusCode);
        respEntity.setHeaderMap(respHeadMap);
        // 非200时返回错误报文，否则返回响应内容
        if (statusCode != HttpStatus.SC_OK) {
            // Anything but exactly 200 is an error, other 2xx codes included. The raw body only
            // goes to the error log, and the caller sees a generic message; for a 404, returnMsg
            // ends in 404.
            logger.error("请求异常, 响应码：{}，响应报文：{}", statusCode, HttpClientUtil.entityToString(closeableHttpResponse));
            Map<String, Object> returnMap = new HashMap<>();
            returnMap.put("returnCode", ErrorCode.REQ_EXCEPTION);
            returnMap.put("returnMsg", "请求异常，请求状态码：" + statusCode);
            respEntity.setRespMsg(JacksonUtil.toJSONString(returnMap));
        } else {
            // On 200 the body text is stored as it is; it is parsed into a map later, in
            // send(appId, ...) or returnResp.
            respEntity.setRespMsg(HttpClientUtil.entityToString(closeableHttpResponse));
        }
    }

    /**
     * 方法描述: 发送请求
     *
     * @param appId
     * @param serviceApi
     * @param messageDataMap
     * @param channelType
     * @param requestType
     */
    public Map<String, Object> send(String appId, String serviceApi, Object messageDataMap, String channelType,
                                    String requestType) {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> msgDataMap = JacksonUtil.toMap(messageDataMap);
        // An empty appId gets its own code. A null one would also fail isInit below, but would
        // then be reported as not initialized.
        if (StringUtils.isEmpty(appId)) {
            resultMap.put("returnCode", ErrorCode.APPID_IS_MUST);
            resultMap.put("returnMsg", "appId不能为空");
            return resultMap;
        }
        if (!isInit(appId)) {
            resultMap.put("returnCode", ErrorCode.NOT_INIT);
            resultMap.put("returnMsg", "sdk未初始化或者没有初始化成功");
            return resultMap;
        }
        ApplicationConfig applicationConfig = configManager.getConfig(appId);
        // A null or unknown channelType sends the body untransformed and without headers, and the
        // reply is then parsed without any signature handling.
        ChannelStrategy channelStrategy = getChannelStrategy(channelType);
        Map<String, String> headerDataMap = null;
        if (channelStrategy != null) {
            // Headers use the idToken current at this moment, so the token must be set before this
            // call; doRequest returns the body that is actually sent.
            headerDataMap = channelStrategy.getHeaders(appId, applicationConfig.getIdToken());
            try {
                msgDataMap = channelStrategy.doRequest(msgDataMap, applicationConfig);
            } catch (SDKException e) {
                logger.error("请求报文处理异常：", e);
                resultMap.put("returnCode", ErrorCode.REQ_EXCEPTION);
                resultMap.put("returnMsg", "请求报文处理异常");
                return resultMap;
            }
        }
        // 请求实体
        HttpRequestEntity httpRequestEntity = convertRequestEntity(appId, headerDataMap, msgDataMap, requestType,
                applicationConfig.getPublicUrl() + serviceApi);
        // The URL built above is publicUrl and serviceApi joined with no separator added, so one
        // of them must carry the slash; the whole request, params included, is written to the info
        // log.
        logger.info("请求报文：{}", JacksonUtil.toJSONString(httpRequestEntity));
        HttpRespEntity httpRespEntity = send(httpRequestEntity);
        logger.info("响应报文：{}", JacksonUtil.toJSONString(httpRespEntity));
        // Only a 200 reply with a channel strategy goes through returnResp. Otherwise respMsg is
        // parsed as it stands, which for failures is the error JSON built in
        // send(HttpRequestEntity) or handleRespMsg.
        if (httpRespEntity.getStatusCode() == HttpStatus.SC_OK && channelStrategy != null) {
            return returnResp(httpRespEntity, channelStrategy, applicationConfig);
        } else {
            return JacksonUtil.toMap(httpRespEntity.getRespMsg());
        }
    }

    /**
     * 方法描述: 拼装请求参数
     */
    public HttpRequestEntity convertRequestEntity(String appId, Map<String, String> headerDataMap, Map<String, Object> messageDataMap,
                                                  String requestType, String publicUrl) {
        HttpRequestEntity httpRequestEntity = new HttpRequestEntity();
        httpRequestEntity.setAppId(appId);
        httpRequestEntity.setHeaders(headerDataMap);
        httpRequestEntity.setRequestType(requestType);
        // FORM_FILE is matched case-insensitively. The map's file entry must then be a
        // java.io.File or the cast throws ClassCastException, and it also stays in the map that is
        // serialized into params below.
        httpRequestEntity.setFile("FORM_FILE".equalsIgnoreCase(requestType) ? (File) messageDataMap.get("file") : null);
        httpRequestEntity.setParams(JacksonUtil.toJSONString(messageDataMap));
        httpRequestEntity.setUrl(publicUrl);
        return httpRequestEntity;
    }

    /**
     * 方法描述: 返回响应结果
     *
     * @param httpRespEntity
     * @param channelStrategy
     */
    public Map<String, Object> returnResp(HttpRespEntity httpRespEntity, ChannelStrategy channelStrategy,
                                          ApplicationConfig config) {
        // On the sign path this empty map is replaced by the strategy's result.
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> respMap = JacksonUtil.toMap(httpRespEntity.getRespMsg());
        // A body carrying sign is handed to the strategy's doResponse; a body without sign must at
        // least carry returnCode to be returned.
        if (respMap != null && respMap.containsKey("sign")) { // 响应报文
            try {
                resultMap = channelStrategy.doResponse(respMap, config);
                logger.info("解析后的报文：{}", JacksonUtil.toJSONString(resultMap));
                return resultMap;
            } catch (SDKException e) {
                logger.error("响应报文处理异常：", e);
                resultMap.put("returnCode", ErrorCode.DATA_EXCEPTION);
                resultMap.put("returnMsg", "响应报文处理异常");
                return resultMap;
            }
        } else {
            // A null respMap, or one with neither key, is replaced by a two-entry VERIFY_ERROR
            // map.
            if (!verifyResp(respMap)) {
                respMap = new HashMap<>(2);
                respMap.put("returnMsg", "verify error");
                respMap.put("returnCode", ErrorCode.VERIFY_ERROR);
                return respMap;
            }
            return respMap;
        }
    }

    /**
     * 方法描述:校验返回结果是否包含sign或returnCode
     *
     * @param respMap
     */
    public boolean verifyResp(Map<String, Object> respMap) {
        if (respMap == null) {
            return false;
        }
        // Only the presence of a key is checked, not its value; inside returnResp the sign key is
        // already ruled out, so there the check comes down to returnCode.
        return respMap.containsKey("sign") || respMap.containsKey("returnCode");
    }

    /**
     * 方法描述: 通知指引报文签名加密
     *
     * @param appId
     * @param signMap
     */
    public Map<String, Object> noticeEn(String appId, Map<String, Object> signMap) {
        Map<String, Object> resultMap = new HashMap<>();
        if (!isInit(appId)) {
            resultMap.put("returnCode", ErrorCode.NOT_INIT);
            resultMap.put("returnMsg", "sdk未初始化或者没有初始化成功");
            return resultMap;
        }
        ApplicationConfig applicationConfig = configManager.getConfig(appId);
        // Uses the fixed GM_NOTICE strategy; an outgoing notice goes through doResponse, the same
        // hook that handles signed replies.
        ChannelStrategy noticeStrategy = getChannelStrategy("GM_NOTICE");
        try {
            return noticeStrategy.doResponse(signMap, applicationConfig);
        } catch (SDKException e) {
            logger.error("通知报文加密加签异常", e);
            resultMap.put("returnCode", ErrorCode.DATA_EXCEPTION);
            resultMap.put("returnMsg", "报文加密加签异常");
            return resultMap;
        }
    }

    /**
     * 方法描述: 通知报文验签解密
     *
     * @param appId
     * @param signMap
     */
    public Map<String, Object> noticeDe(String appId, Map<String, Object> signMap) {
        Map<String, Object> resultMap = new HashMap<>();
        if (!isInit(appId)) {
            resultMap.put("returnCode", ErrorCode.NOT_INIT);
            resultMap.put("returnMsg", "sdk未初始化或者没有初始化成功");
            return resultMap;
        }
        ApplicationConfig applicationConfig = configManager.getConfig(appId);
        ChannelStrategy noticeStrategy = getChannelStrategy("GM_NOTICE");
        try {
            // Mirror of noticeEn: an incoming notice goes through doRequest with the same appId
            // config.
            return noticeStrategy.doRequest(signMap, applicationConfig);
        } catch (SDKException e) {
            logger.error("通知报文验签解密异常", e);
            resultMap.put("returnCode", ErrorCode.DATA_EXCEPTION);
            resultMap.put("returnMsg", "报文验签解密异常");
            return resultMap;
        }
    }
}
