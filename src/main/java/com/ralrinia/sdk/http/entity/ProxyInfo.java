/*
 * Applies one process-wide proxy setting to Apache HttpClient builders. The settings are public
 * static fields, so they must be assigned before proxyManage runs for a builder. A builder
 * configured earlier keeps the HttpHost it was given.
 */
package com.ralrinia.sdk.http.entity;

import com.ralrinia.sdk.utils.StringUtils;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;

public class ProxyInfo {
	
	/**
	 * Together with proxyPort 0, the empty default means no proxy is applied.
	 */
	public static String proxyHost="";// 代理地址
	
	public static int proxyPort=0;// 代理端口
	
	public static String proxyScheme="http";// http或https
	
	public static String proxyUser="";

	public static String proxyPwd="";
	
	/**
	 * Does nothing unless the host is non-empty and the port is non-zero. Otherwise it routes
	 * every request through the proxy and registers the user and password, even when both are left
	 * empty.
	 */
	public static void proxyManage(HttpClientBuilder httpClientBuilder) {
		//外网代理
		if (!StringUtils.isEmpty(proxyHost) && proxyPort !=0 ) {
			HttpHost proxy=new HttpHost(proxyHost, proxyPort, proxyScheme);
			httpClientBuilder.setRoutePlanner(new DefaultProxyRoutePlanner(proxy));
			CredentialsProvider credentialProvider = new BasicCredentialsProvider();
			Credentials credentials = new UsernamePasswordCredentials(proxyUser, proxyPwd);
			// Scoping by the proxy host and port limits these credentials to the proxy.
			AuthScope authScope = new AuthScope(proxy);
			credentialProvider.setCredentials(authScope, credentials);
			httpClientBuilder.setDefaultCredentialsProvider(credentialProvider);
		}
	}
}
