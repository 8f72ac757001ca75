/*
 * Adds token handling and retries on top of BaseHttp's send path. Every public send variant ends
 * in the six-argument sendRequest. It first makes sure the appId's config holds an idToken,
 * fetching one through sendApprovedev when it is empty, then sends the call. If the reply's
 * returnCode marks the token as missing or expired, it fetches a new token and tries again. The
 * token is kept on the ApplicationConfig held by configManager, so one fetch serves all later
 * calls for that appId.
 */
package com.ralrinia.sdk.http;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.exception.ErrorCode;
import com.ralrinia.sdk.utils.JacksonUtil;
import com.ralrinia.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述:http服务类
 */
public class HttpClient extends BaseHttp {
    private static final Logger logger = LoggerFactory.getLogger(HttpClient.class);


    /**
     * 方法描述:根据不同的请求方式发送请求
     *
     * @param serviceApi
     * @param params
     * @param channelType
     * @param requestType
     */
    public Map<String, Object> sendRequest(String serviceApi, Object params, String channelType, String requestType) {
        return sendRequest(serviceApi, params, channelType, requestType, 0);
    }

    /**
     * 方法描述: 发送POST请求
     *
     * @param serviceApi
     * @param params
     */
    public Map<String, Object> sendPost(String serviceApi, Object params, String channelType) {
        return sendRequest(serviceApi, params, channelType, "POST", 0);
    }

    /**
     * 方法描述: 发送请求
     *
     * @param serviceApi
     * @param params
     * @param channelType
     * @param requestType
     * @param times
     */
    public Map<String, Object> sendRequest(String serviceApi, Object params, String channelType, String requestType,
                                           int times) {
        Map<String, Object> paramsMap = JacksonUtil.toMap(params);
        // appId is removed from the body map so it is not sent as a request parameter; its value
        // must be a String or the cast throws.
        String appId = (String) paramsMap.remove("appId");
        return sendRequest(appId, serviceApi, paramsMap, channelType, requestType, times);
    }

    /**
     * 方法描述: 发送请求
     *
     * @param appId
     * @param serviceApi
     * @param params
     * @param channelType
     * @param requestType
     * @param times
     */
    public Map<String, Object> sendRequest(String appId, String serviceApi, Object params, String channelType,
                                           String requestType, int times) {
        Map<String, Object> returnMap = new HashMap<>();
        if (!isInit(appId)) {
            returnMap.put("returnCode", ErrorCode.NOT_INIT);
            returnMap.put("returnMsg", "sdk未初始化或者没有初始化成功");
            return returnMap;
        }

        Map<String, Object> respMap = null;
        // A missing token is fetched up front; if that fetch still leaves none, the fetch's own
        // reply is returned as the result.
        if (StringUtils.isEmpty(configManager.getConfig(appId).getIdToken())) {
            respMap = sendApprovedev(appId);
            if (StringUtils.isEmpty(configManager.getConfig(appId).getIdToken())) {
                return respMap;
            }
        }
        // 发送请求
        respMap = send(appId, serviceApi, params, channelType, requestType);
        // A null reply, or one without returnCode, is wrapped as DATA_EXCEPTION with the reply as
        // JSON under data.
        if (respMap != null && respMap.containsKey("returnCode")) {
            times++;
            String returnCode = (String) respMap.get("returnCode");
            // token失效时重新获取token后重试，最多3次
            if (times <= 3 && (ErrorCode.TOKEN_IS_NULL.equals(returnCode) || ErrorCode.TOKEN_IS_TIME_OUT.equals(returnCode))) {
                // The fetch result is ignored; if it fails, the retry goes out with the old token
                // and still counts toward the limit.
                sendApprovedev(appId);
                return sendRequest(appId, serviceApi, params, channelType, requestType, times);
            } else {
                return respMap;
            }
        } else {
            returnMap.put("returnCode", ErrorCode.DATA_EXCEPTION);
            returnMap.put("returnMsg", "数据异常");
            returnMap.put("data", JacksonUtil.toJSONString(respMap));
            return returnMap;
        }
    }


    /**
     * 方法描述: 发送验证开发者请求
     *
     * @param appId
     * @see com.ralrinia.sdk.config.ApplicationConfig
     */
    public Map<String, Object> sendApprovedev(String appId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("requestRandomNum", StringUtils.getRandomKey());
        ApplicationConfig config = configManager.getConfig(appId);
        // Goes through send directly rather than sendRequest, so a failed token fetch never starts
        // its own retry; each fetch carries a fresh requestRandomNum.
        Map<String, Object> respMap = send(appId, "/api/gmApproveDev", paramsMap, "standardGMNew",
                "POST");
        Map<String, Object> returnDataMap = JacksonUtil.toMap(respMap.get("data"));
        if (returnDataMap != null && returnDataMap.containsKey("idToken")) {
            config.setIdToken(returnDataMap.get("idToken").toString());
            // idTokenExpireTime is read without a check whenever idToken is present, so the data
            // must carry both keys together.
            config.setIdTokenExpireTime(returnDataMap.get("idTokenExpireTime").toString());
            logger.info("验证开发者执行成功，token已成功获取");
        } else {
            logger.warn("验证开发者执行失败，请检查相关配置");
        }
        return respMap;
    }
}
