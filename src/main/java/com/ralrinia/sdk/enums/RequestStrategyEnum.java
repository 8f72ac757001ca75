/*
 * Resolves an HTTP method name to a request strategy; only POST is defined, held as one shared
 * instance. Lookup ignores case, so post and POST both return it, while any other name or null
 * returns null.
 */
package com.ralrinia.sdk.enums;

import com.ralrinia.sdk.strategy.RequestStrategy;
import com.ralrinia.sdk.strategy.impl.request.PostRequestStrategy;

import javax.validation.constraints.NotNull;

public enum RequestStrategyEnum {
	
	
	/**
	 * New request types go before the trailing semicolon.
	 */
	REQUEST_STRATEGY_POST("POST",new PostRequestStrategy()),;
	
	
	private final String requestType;
	private final RequestStrategy requestStrategy;
	private RequestStrategyEnum(String requestType,RequestStrategy requestStrategy) {
		this.requestType = requestType;
		this.requestStrategy = requestStrategy;
	}
	public String getRequestType() {
		return requestType;
	}
	public RequestStrategy getRequestStrategy() {
		return requestStrategy;
	}

	/**
	 * 通过请求类型（忽略大小写）获取实现类，未匹配返回null
	 */
	public static RequestStrategy getRequestStrategy(@NotNull String requestType) {
		for (RequestStrategyEnum requestEnum : RequestStrategyEnum.values()) {
			if (requestEnum.getRequestType().equalsIgnoreCase(requestType)) {
				return requestEnum.getRequestStrategy();
			}
		}
		return null;
	}
}
