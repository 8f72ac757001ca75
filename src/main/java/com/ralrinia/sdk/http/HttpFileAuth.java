/*
 * Posts file-authorization checks to a remote file server and hands back its reply. Each public
 * method fills a body map from a CheckFileAuth, adding a fresh 16-character flow number. It sends
 * the body with the inherited sendPost under "GM_FILE" and copies the flow number into the
 * returned map. One shared instance is reached through getInstance.
 */
package com.ralrinia.sdk.http;

import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.http.entity.CheckFileAuth;
import com.ralrinia.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件请求类静态单例类
 */
public class HttpFileAuth extends HttpClient {

	private static volatile HttpFileAuth instance = null;
	private static Object lock = new Object();

	/**
	 * Private, so the only way to get an instance is getInstance.
	 */
	private HttpFileAuth() {
		super();
	}

	/**
	 * Double-checked locking on the volatile field: the second null check under the lock keeps
	 * construction to a single call, and no thread sees a partly built instance.
	 */
	public static HttpFileAuth getInstance() {
		if (instance == null) {
			synchronized (HttpFileAuth.class) {
				if (instance == null) {
					instance = new HttpFileAuth();
				}
			}
		}
		return instance;
	}

	/**
	 * 接口配置
	 * 文件信息验证接口
	 *:return
	 */
	public Map<String, Object> checkFileAuth(CheckFileAuth authinfo) throws SDKException {

		// A new flow number for each call; the same value goes in the request body and the
		// returned map, so the caller can match the reply to the request.
		String flowid = StringUtils.getRandomString(16);
		String filemsgflag = authinfo.getFilemsgflag();
		Map<String,Object> body = new HashMap<String, Object>();
		body.put("filemsgflag", filemsgflag);
		body.put("filename", authinfo.getFilename());
		body.put("flowid", flowid);
		body.put("appId", authinfo.getAppId());
		// Only flag "102" adds fileid to the body; any other flag, including null, leaves the key
		// out. Calling equals on the literal means a null flag does not throw.
		if ("102".equals(filemsgflag)) {
			body.put("fileid", authinfo.getFileid());
		}
		// The put below writes into the map that sendPost returns, so a null result from it would
		// throw NullPointerException here.
		Map<String, Object> object = sendPost("/fileServer/CheckUser", body, "GM_FILE");
		//将流水号返回
		object.put("flowid", flowid);
		return object;
	}
	/**
	 * 接口配置
	 * 视频流文件信息验证接口
	 *:return
	 */
	public Map<String, Object> checkVedioFileAuth(CheckFileAuth authinfo) throws SDKException {

		// The video check sends no filemsgflag or fileid; it sends filecontlen instead.
		String flowid = StringUtils.getRandomString(16);
		Map<String,Object> body = new HashMap<String, Object>();
		body.put("filename", authinfo.getFilename());
		body.put("flowid", flowid);
		body.put("appId", authinfo.getAppId());
		body.put("filecontlen", authinfo.getFilecontlen());
		Map<String, Object> object = sendPost("/fileServer/CheckUserVedio", body, "GM_FILE");
		//将流水号返回
		object.put("flowid", flowid);
		return object;
	}
	
	
	
	/**
	 * 接口配置
	 * 文件信息验证接口Plus
	 *:return
	 */	
	public Map<String, Object> checkFileAuthPlus(CheckFileAuth authinfo) throws SDKException {
		// Builds the same body as checkFileAuth; only the endpoint path differs.
		String flowid = StringUtils.getRandomString(16);
		String filemsgflag = authinfo.getFilemsgflag();		
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("filemsgflag", filemsgflag);
		body.put("filename", authinfo.getFilename());
		body.put("flowid", flowid);
		body.put("appId", authinfo.getAppId());
		if ("102".equals(filemsgflag)) {
			body.put("fileid", authinfo.getFileid());
		}
		Map<String, Object> resultMap = sendPost("/fileServer/CheckUserServerPlus", body, "GM_FILE");
		//将流水号返回
		resultMap.put("flowid", flowid);
		return resultMap;
	}
	
}
