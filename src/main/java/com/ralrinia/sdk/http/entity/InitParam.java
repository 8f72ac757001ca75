/*
 * Carries where to load an application's config file, SM2 private key and trust certificates, as
 * either file paths or input streams. ConfigManager.initConfig reads the path getters and
 * initConfigStream reads the stream getters, so the constructor chosen decides which loader
 * accepts the object.
 */
package com.ralrinia.sdk.http.entity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InitParam {
	
	/**
	 * Path fields start as "" rather than null, so a stream-built object reaches initConfig with
	 * an empty configPath and fails its notEmpty check.
	 */
	private String keyPath = "";
	
	private String configPath = "";

	private String cerPath = "";

	/**
	 * Starts as an empty list, so the single-cerPath constructor leaves it empty; ConfigManager
	 * only uses it when cerPath is blank.
	 */
	private List<String> cerPathList = new ArrayList<>();
	
	private InputStream configStream;
	
	private InputStream keyStream;

	private InputStream cerStream;

	/**
	 * Null unless the list constructor sets it; initConfigStream reads it only when cerStream is
	 * null.
	 */
	private List<InputStream> cerStreamList;

	/**
	 *
	 * @param configPath 配置文件路径
	 * @param keyPath 私钥文件路径
	 * @param cerPath 证书文件路径
	 */
	public InitParam(String configPath, String keyPath, String cerPath) {
		this.configPath = configPath;
		this.keyPath = keyPath;
		this.cerPath = cerPath;
	}

	/**
	 *
	 * @param configStream 配置文件流
	 * @param keyStream 私钥文件流
	 * @param cerStream 证书流
	 */
	public InitParam(InputStream configStream, InputStream keyStream, InputStream cerStream) {
		this.configStream = configStream;
		this.keyStream = keyStream;
		this.cerStream = cerStream;
	}

	/**
	 * Leaves cerPath as "", which is the blank case that makes ConfigManager.initConfig take this
	 * list.
	 */
	public InitParam(String configPath, String keyPath, List<String> cerPathList) {
		this.keyPath = keyPath;
		this.configPath = configPath;
		this.cerPathList = cerPathList;
	}

	/**
	 * Leaves cerStream null, so ConfigManager.initConfigStream takes this list instead.
	 */
	public InitParam(InputStream configStream, InputStream keyStream, List<InputStream> cerStreamList) {
		this.configStream = configStream;
		this.keyStream = keyStream;
		this.cerStreamList = cerStreamList;
	}

	public String getKeyPath() {
		return keyPath;
	}

	public String getConfigPath() {
		return configPath;
	}

	public String getCerPath() {
		return cerPath;
	}

	public InputStream getConfigStream() {
		return configStream;
	}

	public InputStream getKeyStream() {
		return keyStream;
	}

	public InputStream getCerStream() {
		return cerStream;
	}

	public List<String> getCerPathList() {
		return cerPathList;
	}

	public List<InputStream> getCerStreamList() {
		return cerStreamList;
	}
}
