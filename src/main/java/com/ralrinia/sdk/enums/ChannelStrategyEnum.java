/*
 * Maps each channel-type key to one strategy object built once when the enum class loads, so every
 * lookup of that key returns the same instance. The static lookup scans the constants in
 * declaration order and returns the strategy of the first key that matches the argument ignoring
 * case, or null.
 */
package com.ralrinia.sdk.enums;

import com.ralrinia.sdk.strategy.ChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.Base64FileChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.CoreGMChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.FileChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.FileFormChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.NoticeChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.ServerGMChannelStrategy;
import com.ralrinia.sdk.strategy.impl.channel.StandardGMChannelStrategy;

import javax.validation.constraints.NotNull;

public enum ChannelStrategyEnum {

	
	/**
	 * 国密签名加密上送
	 */
	CHANNEL_GM_ENCRYPT_SIGN("standardGMNew", new StandardGMChannelStrategy()),
	/**
	 * 文件上传
	 */
	CHANNEL_GM_FILE("GM_FILE",new FileChannelStrategy()),
	/**
	 * 表单文件上传
	 */
	CHANNEL_GM_FILE_FORM_DATA("GM_FILE_FORM_DATA",new FileFormChannelStrategy()),
	/**
	 * base64文件上传
	 */
	CHANNEL_GM_FILE_BASE64("GM_FILE_BASE64",new Base64FileChannelStrategy()),
	/**
	 * 发送通知
	 */
	CHANNEL_GM_NOTICE("GM_NOTICE",new NoticeChannelStrategy()),
	/** 
	 * 核心国密连接
	 */
	CHANNEL_GM_CORE("coreGMNew", new CoreGMChannelStrategy()),
	/** 
	 * 服务端国密连接
	 */
	CHANNEL_GM_SERVER("serverGMNew", new ServerGMChannelStrategy()),
	/**
	 * The semicolon closes the constant list; a new channel goes above it with a key unique
	 * ignoring case, since lookup stops at the first match.
	 */
	;
	
	private final String channelType;
	private final ChannelStrategy channelStrategy;
	private ChannelStrategyEnum(String channelType, ChannelStrategy channelStrategy) {
		this.channelType = channelType;
		this.channelStrategy = channelStrategy;
	}
	public String getChannelType() {
		return channelType;
	}
	public ChannelStrategy getChannelStrategy() {
		return channelStrategy;
	}

	/**
	 * 通过渠道类型（忽略大小写）获取策略实现，未匹配返回null
	 */
	public static ChannelStrategy getChannelStrategy(@NotNull String channelType) {
		for (ChannelStrategyEnum channelEnum : ChannelStrategyEnum.values()) {
			// A null key never equals a constant, so it yields null; for example gm_file and
			// GM_FILE both resolve to the file strategy.
			if (channelEnum.getChannelType().equalsIgnoreCase(channelType)) {
				return channelEnum.getChannelStrategy();
			}
		}
		return null;
	}
}
