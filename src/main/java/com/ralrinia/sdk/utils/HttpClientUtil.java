package com.ralrinia.sdk.utils;

import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;
import cfca.sadk.system.FileHelper;
import cfca.sadk.tls.kse.KeystoreUtils;
import cfca.sadk.tls.sun.security.ssl.JSSEProvider;
import cfca.sadk.tls.util.Loggings;
import cfca.sadk.util.CertUtil;
import cfca.sadk.util.KeyUtil;
import cfca.sadk.x509.certificate.X509Cert;

import com.ralrinia.sdk.config.ApplicationConfig;
import com.ralrinia.sdk.config.HttpClientConfig;
import com.ralrinia.sdk.http.entity.ProxyInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.validation.constraints.NotNull;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 国密版本的HttpClient发送https请求
 **/
public class HttpClientUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Every pool built by createPoolingHttpClientConnectionManager is added here and never
     * removed, so poolingShutdown can reach each one; a copy-on-write list, so threads may add
     * while another walks it.
     */
    private static final List<PoolingHttpClientConnectionManager> POOLING_MANAGERS = new CopyOnWriteArrayList<PoolingHttpClientConnectionManager>();

    /**
     * These two suites are the only ones enabled on each socket that createLayeredSocket wraps, so
     * a server that supports neither fails the handshake.
     */
    private static final String supportedCipherSuites[] = new String[]{
            "TLS_SM2PKEA_SM2DSA_WITH_SM4_CBC_SM3",
            "TLS_ECDHE_SM2DSA_WITH_SM4_CBC_SM3",
    };

    /**
     * Returns the live shared list, not a copy, so anything a caller adds or removes changes what
     * poolingShutdown reaches.
     */
    public static List<PoolingHttpClientConnectionManager> getPoolingManagers() {
        return POOLING_MANAGERS;
    }

    /**
     * Security.addProvider does nothing and returns -1 when a provider of the same name is already
     * installed, so calling this once per client does not stack providers.
     */
    public static CloseableHttpClient doHttpClient(HttpClientConfig httpClientConfig, ApplicationConfig applicationConfig) throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        Security.addProvider(JSSEProvider.INSTANCE);
        if (!(applicationConfig.getPublicUrl().startsWith("http://") || (StringUtils.isNull(applicationConfig.getKeyStorePath()) && applicationConfig.getKeyStoreBaoStream() == null))) {
            if(!StringUtils.isNull(applicationConfig.getKeyStorePath())){
                return createHttpsClient(httpClientConfig, applicationConfig.getTrustFilePath(), applicationConfig.getKeyStorePath(), applicationConfig.getKeyPwd());
            }else {
                return createHttpsClient(httpClientConfig, applicationConfig.getTrustFileStream(), applicationConfig.getKeyStoreBaoStream(), applicationConfig.getKeyPwd());
            }
        }
        logger.info("证书信息为空，HttpClient创建http或https绕过双向认证请求");
        return createHttpClient(httpClientConfig);
    }

    /**
     * 创建连接池管理器
     * @return
     */
    public static PoolingHttpClientConnectionManager createPoolingHttpClientConnectionManager(Registry<ConnectionSocketFactory> socketFactoryRegistry, int maxTotal, int maxPerRoute) {
        // maxTotal caps connections across all routes and maxPerRoute caps each host. With 200 and
        // 20, ten hosts can each hold 20 connections at once.
        PoolingHttpClientConnectionManager poolingHttpClientConnectionManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
        // 最大连接数
        poolingHttpClientConnectionManager.setMaxTotal(maxTotal);
        // 路由基数，每个host最大连接数
        poolingHttpClientConnectionManager.setDefaultMaxPerRoute(maxPerRoute);
        // Recorded before returning so poolingShutdown can close this pool later. Nothing ever
        // removes it from the list.
        POOLING_MANAGERS.add(poolingHttpClientConnectionManager);
        return poolingHttpClientConnectionManager;
    }

    /**
     * 设置HttpClient连接保持策略
     * @param keepAliveTime
     * @return
     */
    public static ConnectionKeepAliveStrategy createKeepAliveStrategy(@NotNull long keepAliveTime) {
        // The parent reads the timeout from the response's Keep-Alive header and converts it to
        // milliseconds, returning -1 when there is none (keep indefinitely). For example,
        // "timeout=5" gives 5000, while no header gives keepAliveTime.
        return new DefaultConnectionKeepAliveStrategy() {

            @Override
            public long getKeepAliveDuration(HttpResponse response, HttpContext context) {

                long keepAlive = super.getKeepAliveDuration(response, context);
                if (keepAlive == -1) {
                    keepAlive = keepAliveTime;
                }
                return keepAlive;
            }

        };
    }

    /**
     * 初始化SSL连接，解决了https证书问题
     * @return
     */
    public static SSLConnectionSocketFactory createConnectionSocketFactory(){
        SSLConnectionSocketFactory sslSocketFactory = null;
        try {
            // A context initialised with nulls, so the JSSE defaults supply trust, keys and
            // randomness.
            SSLContext sslContext = createDefaultVerifySSL();
            // 使用平台默认的证书与主机名校验
            sslSocketFactory = new SSLConnectionSocketFactory(sslContext);
        } catch (Exception e) {
            // If the default context cannot be built, HttpClient's own default SSL factory is used
            // instead, so client creation does not fail here.
            logger.warn("实例化单向认证协议失败,使用默认连接 ==> ",e);
            sslSocketFactory = SSLConnectionSocketFactory.getSocketFactory();
        }
        return sslSocketFactory;
    }

    /**
     * 创建HttpClient
     * @return
     */
    public static CloseableHttpClient createHttpClient(HttpClientConfig config){

        Map<String,ConnectionSocketFactory> map = new HashMap<>(2);
        map.put("http", PlainConnectionSocketFactory.INSTANCE);
        map.put("https", createConnectionSocketFactory());
        // The map is turned into the scheme registry the pool uses to choose a socket factory per
        // request URL scheme.
        Registry<ConnectionSocketFactory> socketFactoryRegistry = createConnectionSocketFactory(map);
        PoolingHttpClientConnectionManager poolingHttpClientConnectionManager = createPoolingHttpClientConnectionManager(socketFactoryRegistry, config.getMaxTotal(), config.getMaxPreRoute());
        HttpClientBuilder httpClientBuilder = HttpClients.custom();
        // Lets ProxyInfo adjust the shared builder before the pool and keep-alive strategy are
        // attached.
        ProxyInfo.proxyManage(httpClientBuilder);
        return httpClientBuilder.setConnectionManager(poolingHttpClientConnectionManager)
                .setKeepAliveStrategy(createKeepAliveStrategy(config.getConnectionKeepAlive()))
                .build();
    }

    /**
     * 创建HttpClient
     * @param config
     * @param trustsFilePaths   信任证书List
     * @param keyStorePath      密钥证书路径
     * @param keyStorePassword  密钥证书密码
     * @return
     * @throws Exception
     */
    public static CloseableHttpClient createHttpsClient(@NotNull HttpClientConfig config, @NotNull List<String> trustsFilePaths, @NotNull String keyStorePath, @NotNull String keyStorePassword) throws Exception {
        // Each path in the list is read as one trust certificate file; the key store file supplies
        // the client key and certificate.
        SSLContext sslContext = buildSSLContext(trustsFilePaths, keyStorePath, keyStorePassword);
        return createHttpsClient(config, sslContext);
    }

    /**
     * 创建HttpClient
     * @param config                信息配置
     * @param trustsFileStreams     信任证书List
     * @param keyStoreStream        密钥证书流
     * @param keyStorePassword      密钥证书密码
     * @return
     * @throws Exception
     */
    public static CloseableHttpClient createHttpsClient(@NotNull HttpClientConfig config, @NotNull List<InputStream> trustsFileStreams, @NotNull ByteArrayOutputStream keyStoreStream, @NotNull String keyStorePassword) throws Exception {
        // Same as the path overload, but the certificates and the key store come from in-memory
        // streams.
        SSLContext sslContext = buildSSLContext(trustsFileStreams, keyStoreStream, keyStorePassword);
        return createHttpsClient(config, sslContext);
    }


    /**
     * 创建https请求Client
     * @param config
     * @param sslContext    国密SSL安全上下文
     * @return
     */
    public static CloseableHttpClient createHttpsClient(@NotNull HttpClientConfig config, @NotNull SSLContext sslContext){

        Map<String,ConnectionSocketFactory> connectMap = new HashMap<>(2);
        connectMap.put("http", PlainConnectionSocketFactory.INSTANCE);
        // Only "https" uses the GM factory; "http" stays plain even on this client.
        connectMap.put("https", GMSSLLayeredConnectionSocketFactory.getSocketFactory(sslContext));
        Registry<ConnectionSocketFactory> socketFactoryRegistry = createConnectionSocketFactory(connectMap);
        PoolingHttpClientConnectionManager connectionManager  = createPoolingHttpClientConnectionManager(socketFactoryRegistry, config.getMaxTotal(), config.getMaxPreRoute());

        HttpClientBuilder httpClientBuilder = HttpClients.custom();

        // 添加代理
        ProxyInfo.proxyManage(httpClientBuilder);

        return httpClientBuilder.setConnectionManager(connectionManager)
                .setKeepAliveStrategy(createKeepAliveStrategy(config.getConnectionKeepAlive()))
                .build();

    }

    /**
     * 配置以何种方式作为连接协议
     * @param map
     * @return
     */
    public static Registry<ConnectionSocketFactory> createConnectionSocketFactory(@NotNull Map<String, ConnectionSocketFactory> map) {
        RegistryBuilder<ConnectionSocketFactory> socketFactoryRegistryBuilder = RegistryBuilder.create();
        // Each map key becomes a scheme name, such as "http" or "https", that HttpClient matches
        // against the request URL.
        for (String scheme : map.keySet()) {
            socketFactoryRegistryBuilder.register(scheme, map.get(scheme));
        }
        return socketFactoryRegistryBuilder.build();
    }

    /**
     * 创建使用平台默认证书验证的SSL上下文
     * @return
     * @throws Exception
     */
    public static SSLContext createDefaultVerifySSL() throws Exception {
        // Passing null arrays to init makes JSSE fall back to its default key managers, trust
        // managers and SecureRandom.
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, null, null);
        return sslContext;
    }

    /**
     * 构建国密SSL上下文
     * @param trustsFilePath    信任证书
     * @param keyStorePath      密钥路径
     * @param keyStorePassword  密钥密码
     * @return
     * @throws Exception
     */
    public static SSLContext buildSSLContext(String trustsFilePath, String keyStorePath, String keyStorePassword) throws Exception {
        // The single path is wrapped in a one-element list so the list-based certificate loader
        // can be reused.
        X509Cert[] certs = buildCertByString(Collections.singletonList(trustsFilePath));
        return buildSSLContext(certs, keyStorePath, keyStorePassword);
    }

    /**
     * 构建国密SSL上下文
     * @param trustsFilePath    信任证书List
     * @param keyStorePath      密钥路径
     * @param keyStorePassword  密钥密码
     * @return
     * @throws Exception
     */
    public static SSLContext buildSSLContext(List<String> trustsFilePath, String keyStorePath, String keyStorePassword) throws Exception {
        X509Cert[] certs = buildCertByString(trustsFilePath);
        return buildSSLContext(certs, keyStorePath, keyStorePassword);
    }

    /**
     * 国密SSL上下文
     * @param certs             信任证书数组
     * @param keyStorePath      密钥路径
     * @param keyStorePassword  密钥密码
     * @return
     * @throws Exception
     */
    public static SSLContext buildSSLContext(X509Cert[] certs, String keyStorePath, String keyStorePassword) throws Exception {
        // Both list and array overloads end here, building trust from the given certificates and
        // keys from the store path.
        TrustManager[] trustManagers = KeystoreUtils.INSTANCE.buildTrustManager(certs);
        KeyManager[] keyManagers = buildKeyManagerFactory(keyStorePath, keyStorePassword);
        return buildSSLContext(trustManagers, keyManagers);
    }

    public static KeyManager[] buildKeyManagerFactory(String keyStorePath, String keyStorePassword) throws Exception {
        // The same path and password are passed for both key store and password pairs the call
        // accepts. A null factory gives a null key manager array, which is handed straight to
        // SSLContext.init.
        KeyManagerFactory keyManagerFactory = KeystoreUtils.INSTANCE.buildKeyManagerFactory(keyStorePath, keyStorePassword, keyStorePath, keyStorePassword);
        return keyManagerFactory == null ? null : keyManagerFactory.getKeyManagers();
    }

    public static KeyManager[] buildKeyManagerFactory(ByteArrayOutputStream keyStoreStream, String keyStorePassword) throws Exception {
        // Each parse consumes its stream, so the buffered bytes are wrapped in a fresh
        // ByteArrayInputStream for the private key (opened with the password) and again for the
        // certificate.
        SM2PrivateKey sm2PrivateKey = KeyUtil.getPrivateKeyFromSM2(new ByteArrayInputStream(keyStoreStream.toByteArray()), keyStorePassword);
        X509Cert sm2X509Cert = CertUtil.getCertFromSM2(FileHelper.getBytesFromFile(new ByteArrayInputStream(keyStoreStream.toByteArray())));
        // The same SM2 key and certificate fill both key and certificate pairs of the call.
        KeyManagerFactory keyManagerFactory = KeystoreUtils.INSTANCE.buildKeyManagerFactory(sm2PrivateKey, sm2X509Cert, sm2PrivateKey, sm2X509Cert);
        return keyManagerFactory == null ? null : keyManagerFactory.getKeyManagers();
    }

    /**
     * 构建国密SSL上下文
     * @param trustsFilePath
     * @param keyStoreStream
     * @param keyStorePassword
     * @return
     * @throws Exception
     */
    public static SSLContext buildSSLContext(List<InputStream> trustsFilePath, ByteArrayOutputStream keyStoreStream, String keyStorePassword) throws Exception {
        X509Cert[] certs = buildCertByStreams(trustsFilePath);
        TrustManager[] trustManagers = KeystoreUtils.INSTANCE.buildTrustManager(certs);
        KeyManager[] keyManagers = buildKeyManagerFactory(keyStoreStream, keyStorePassword);
        return buildSSLContext(trustManagers, keyManagers);
    }

    /**
     * 构建SSL上下文
     * @param trustManagers
     * @param keyManagers
     * @return
     * @throws Exception
     */
    public static SSLContext buildSSLContext(TrustManager[] trustManagers, KeyManager[] keyManagers) throws Exception {
        // The GMTLSv1.1 protocol is requested from JSSEProvider by instance, so the result does
        // not depend on provider registration order; a new SecureRandom seeds each context.
        SSLContext sslContext = SSLContext.getInstance("GMTLSv1.1", JSSEProvider.INSTANCE);
        sslContext.init(keyManagers, trustManagers, new SecureRandom());
        return sslContext;
    }

    /**
     * 根据证书流获取证书对象
     * @param trustsFileStreams
     * @return
     * @throws Exception
     */
    public static X509Cert[] buildCertByStreams(List<InputStream> trustsFileStreams) throws Exception {
        // Certificates keep the list's order, and an empty list gives an empty array. The streams
        // are read here but not closed.
        X509Cert[] certs = new X509Cert[trustsFileStreams.size()];
        for (int i = 0; i < trustsFileStreams.size(); i++) {
            certs[i] = new X509Cert(FileHelper.getBytesFromFile(trustsFileStreams.get(i)));
        }
        return certs;
    }

    /**
     * 根据证书文件路径返回国密证书列表
     *
     * @param trustFilePaths 证书地址
     * @return
     */
    public static X509Cert[] buildCertByString(List<String> trustFilePaths) throws Exception {
        // Each path is read whole and parsed as one certificate, so one unreadable file aborts the
        // whole build with its exception.
        X509Cert[] certs = new X509Cert[trustFilePaths.size()];
        for (int i = 0; i < trustFilePaths.size(); i++) {
            byte[] bytes = FileHelper.read(trustFilePaths.get(i));
            certs[i] = new X509Cert(bytes);
        }
        return certs;
    }

    /**
     * 创建Http请求配置
     * @return
     */
    public static RequestConfig getRequestConfig(int connectionRequestTimeout, int socketTimeout, int connectTimeout){
        // All three values are milliseconds. connectionRequestTimeout bounds the wait for a pooled
        // connection, connectTimeout bounds establishing the connection, and socketTimeout bounds
        // inactivity between data packets; 0 means no limit.
        return RequestConfig.custom().setConnectionRequestTimeout(connectionRequestTimeout)
                .setSocketTimeout(socketTimeout)
                .setConnectTimeout(connectTimeout)
                .build();
    }

    /**
     * 设置请求头
     * @param request
     * @param headerMap
     */
    public static void setHeader(HttpRequestBase request, Map<String, String> headerMap) {
        // A null or empty map leaves the request untouched.
        if(headerMap == null || headerMap.size() == 0) {
            return;
        }
        for(String key : headerMap.keySet()) {
            // setHeader replaces any header already set under the same name instead of adding a
            // second one.
            request.setHeader(key, headerMap.get(key));
        }
    }

    public static void close(CloseableHttpResponse response) {
        if (response != null) {
            try {
                // Close failures are logged, not thrown, so this can sit in a finally block
                // without masking an earlier exception.
                response.close();
            } catch (IOException e) {
                logger.error("【响应流关闭异常】 ==> ",e);
            }
        }
    }

    /**
     * 请求响应对象转为字符串
     * @param httpResponse
     * @return
     */
    public static String entityToString(HttpResponse httpResponse) {
        // A null response gives "", while a read failure below leaves the result null.
        if(httpResponse == null) return "";
        String httpResponseString = null;
        try {
            // "UTF-8" is used only when the entity's Content-Type names no charset.
            httpResponseString = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
            // Makes sure the entity content is fully read so the connection can be returned to the
            // pool.
            EntityUtils.consume(httpResponse.getEntity());
        } catch (IOException e) {
            logger.error("响应对象获取异常: ",e);
        }
        return httpResponseString;
    }

    /**
     * 请求响应对象转为Base64编码
     * @param httpResponse
     * @return
     */
    public static String entityToBase64(HttpResponse httpResponse) {
        if(httpResponse == null) return "";
        byte[] bytes = null;
        try {
            bytes = EntityUtils.toByteArray(httpResponse.getEntity());
            EntityUtils.consume(httpResponse.getEntity());
        } catch (IOException e) {
            logger.error("响应对象获取异常: ",e);
        }
        // A read failure gives null, as in entityToString.
        return bytes == null ? null : Base64Utils.encryptByBASE64(bytes);
    }

    /**
     * 获取响应对象全部Header
     * @param httpResponse
     * @return
     */
    public static Map<String, String> getAllHeaders(HttpResponse httpResponse){
        // Header names are map keys, so repeated headers collapse: with two Set-Cookie headers
        // only the later value is kept.
        Map<String, String> headersMap = new HashMap<>();
        if(httpResponse == null) return headersMap;
        Header[] headers = httpResponse.getAllHeaders();
        for (Header header : headers) {
            headersMap.put(header.getName(),header.getValue());
        }
        return headersMap;
    }

    /**
     * 关闭全部连接池管理器(shutdown)
     * 连接池不可用后，无法重新启用
     */
    public static void poolingShutdown(){
        // Shuts down every pool created so far and closes their connections. Entries stay in the
        // list, and a shut-down pool cannot be restarted.
        getPoolingManagers().forEach(PoolingHttpClientConnectionManager::shutdown);
    }

    /**
     * 自定义TLS连接方式
     */
    static final class GMSSLLayeredConnectionSocketFactory implements LayeredConnectionSocketFactory{

        /**
         * Comes from the GM SSLContext and is used only to wrap an already connected plain socket
         * in createLayeredSocket.
         */
        private final SSLSocketFactory socketfactory;

        public static ConnectionSocketFactory getSocketFactory(SSLContext sslContext) {
            return new GMSSLLayeredConnectionSocketFactory(sslContext);
        }

        public GMSSLLayeredConnectionSocketFactory(final SSLContext sslContext) {
            this(sslContext.getSocketFactory());
        }

        public GMSSLLayeredConnectionSocketFactory(final SSLSocketFactory socketfactory) {
            this.socketfactory = socketfactory;
        }

        @Override
        public Socket createSocket(HttpContext httpContext) throws IOException {
            // Returns an unconnected plain socket; TLS is layered on only after connectSocket has
            // connected it.
            return SocketFactory.getDefault().createSocket();
        }

        /**
         * 连接服务器，非SSL套接字时再包装为TLS连接
         * @param connectTimeout
         * @param socket
         * @param host
         * @param remoteAddress
         * @param localAddress
         * @param context
         * @return
         * @throws IOException
         */
        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context) throws IOException {
            // A socket supplied by the connection manager is reused; otherwise a new plain one is
            // created.
            Socket socket_new = socket != null ? socket : createSocket(context);
            if (localAddress != null) {
                socket_new.bind(localAddress);
            }else {
                // Port 0 lets the system pick a free local port on any local address.
                socket_new.bind(new InetSocketAddress(0));
            }
            long startTime = System.currentTimeMillis();
            long costsTime = 0L;
            try {
                socket_new.connect(remoteAddress, connectTimeout);
                costsTime = System.currentTimeMillis() - startTime;

                // Both values are milliseconds. With connectTimeout 0 (no limit), any connect that
                // takes more than 0 ms logs this warning.
                if (costsTime > connectTimeout) {
                    Loggings.handshaker.warn("ThresholdTime={}: connectTime={}", connectTimeout, costsTime);
                }
            } catch (IOException e) {
                Loggings.ERROR.error("connect failed", e);
                // Rethrown after logging so the connection manager still sees the failure.
                throw e;
            }

            // An incoming SSLSocket is only handshaken here; the cipher suite setup and host check
            // of createLayeredSocket are not applied on this branch.
            if (socket_new instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket_new;
                handshake(sslSocket, context);
                return socket_new;
            }
            // The host name from HttpHost, not the resolved address, is given to the TLS layer and
            // later checked against the certificate.
            return createLayeredSocket(socket_new, host.getHostName(), remoteAddress.getPort(), context);
        }

        /**
         * 创建一个TLS
         * @param socket
         * @param target
         * @param port
         * @param context
         * @return
         * @throws IOException
         */
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // Passing true for autoClose means closing the SSL socket also closes the connected
            // socket underneath it.
            SSLSocket sslSocket = (SSLSocket) socketfactory.createSocket(socket, target, port, true);
            // Suites must be set before the handshake, which is when they are negotiated.
            setEnabledCipherSuites(sslSocket);
            prepareSocket(sslSocket, context);
            // The server's certificate must name the target host, as in the one-way factory.
            if (!new DefaultHostnameVerifier().verify(target, handshake(sslSocket, context))) {
                // Closed before throwing so a socket that failed the host check is not left open.
                sslSocket.close();
                throw new SSLPeerUnverifiedException("Certificate does not match host " + target);
            }
            return sslSocket;
        }

        /**
         * 配置SSL套接字可用密码套件列表
         * @param sslSocket
         */
        final void setEnabledCipherSuites(SSLSocket sslSocket) {
            // Replaces the socket's enabled suites with exactly the two listed.
            sslSocket.setEnabledCipherSuites(supportedCipherSuites);
            // Printed to standard error once per layered connection.
            System.err.println("EnabledCipherSuites: " + Arrays.asList(supportedCipherSuites));
        }

        /**
         * HTTPS请求预处理
         * @param sslSocket
         * @param context
         * @throws IOException
         */
        final void prepareSocket(SSLSocket sslSocket, HttpContext context) throws IOException {
        }

        /**
         * 与HTTPS服务器握手
         * @param sslsock
         * @param context
         * @return
         * @throws IOException
         */
        final SSLSession handshake(SSLSocket sslsock, HttpContext context) throws IOException {
            long startTime = System.currentTimeMillis();
            try {
                // 启动在此套接字上的SSL握手。
                sslsock.startHandshake();
                long costsTime = System.currentTimeMillis() - startTime;

                /* 若握手时间大于套接字连接超时时间,进行告警日志提示 */
                if (costsTime > sslsock.getSoTimeout()) {
                    Loggings.handshaker.warn("ThresholdTime={}: handshakeTime={}", sslsock.getSoTimeout(), costsTime);
                }
                // The session returned here is what createLayeredSocket checks against the host
                // name.
                return sslsock.getSession();
            } catch (IOException throwable) {
                Loggings.ERROR.error("handshake failed", throwable);
                // Rethrown after logging so the caller's connect fails.
                throw throwable;
            }
        }
    }
}
