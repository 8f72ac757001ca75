/*
 * Stand-in for the bank's open-platform gateway (it cannot be had here). It does the bank's real
 * work on each request: it checks the app's signature with the app's certificate, decrypts, issues
 * and checks tokens, and seals its replies for the app. It has no back office, so a good business
 * request is answered with what it decrypted. Written from the SDK's rules read from the other
 * side; it does not call the SDK's classes.
 */
package bank.gateway;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.JCrypto;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.util.EncryptUtil;
import cfca.sadk.util.Signature;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The gateway: {@code /api/...} and the file server's {@code /fileServer/...} on one HTTP server of
 * this machine. Start it with {@code Gateway [port] [folder] [appId] [tokenSeconds] [pieceSize]};
 * on first start it issues the app's credentials into the folder, with open.sdk.url pointing at
 * itself.
 */
public final class Gateway {
    static final ObjectMapper JSON = new ObjectMapper();
    static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
    };
    static final String SUCCESS = "000000";
    private static final String SIGN_ALG = "sm3WithSM2Encryption";
    private static final String DEVICE = "GATEWAY";
    private static final Mechanism SM2 = new Mechanism("SM2");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Credentials credentials;
    private final long tokenLifetimeMillis;
    private final Signature signature = new Signature();
    private final Session session;
    /**
     * "appId token" to the token's expiry time.
     */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private Gateway(HttpServer server, Credentials credentials, long tokenLifetimeMillis) throws PKIException {
        this.server = server;
        this.credentials = credentials;
        this.tokenLifetimeMillis = tokenLifetimeMillis;
        JCrypto.getInstance().initialize(DEVICE, null);
        this.session = JCrypto.getInstance().openSession(DEVICE);
    }

    /**
     * Starts the gateway on 127.0.0.1:port (0 picks a free port); the folder's credentials are
     * issued for appId on first start and read back on later ones. The file server hands out
     * upload pieces of pieceSize bytes.
     */
    public static Gateway start(int port, Path folder, String appId, long tokenSeconds, int pieceSize) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Credentials credentials = Files.exists(folder.resolve(Credentials.CONFIG)) ? Credentials.load(folder)
                : Credentials.issue(appId, randomText(16), folder, url);
        Gateway gateway = new Gateway(server, credentials, tokenSeconds * 1000);
        server.createContext("/api/", handler(gateway::api));
        server.createContext("/fileServer/", handler(new FileServer(gateway, pieceSize)::reply));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return gateway;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The bank seals a notice for an app: the app's reply rules (data Base64-wrapped, signed by
     * the bank, key under the app's public key).
     */
    public Map<String, Object> sealNotice(String appId, Map<String, Object> notice) throws Exception {
        return seal(appId, Collections.singletonMap("reqTime", now()), notice);
    }

    private Map<String, Object> api(String path, Headers headers, Map<String, Object> body) throws Exception {
        String appId = headers.getFirst("appID");
        boolean approve = "/api/gmApproveDev".equals(path);
        Map<String, Object> reply = approve ? null : checkToken(appId, headers.getFirst("idToken"));
        if (reply != null) {
            return reply;
        }
        return "serverGMNew".equals(headers.getFirst("accessType")) ? serverReply(appId, body) : gmReply(appId, body, approve);
    }

    /**
     * Null when the token is a live one of that appId, else the plain reply that says why not.
     */
    Map<String, Object> checkToken(String appId, String token) {
        Long expiry = tokens.get(appId + ' ' + token);
        if (expiry == null) {
            return plain("010004", "idToken missing or unknown");
        }
        return expiry < System.currentTimeMillis() ? plain("010005", "idToken expired") : null;
    }

    private Map<String, Object> gmReply(String appId, Map<String, Object> body, boolean approve) throws Exception {
        Map<String, Object> fields = openMessage(appId, body);
        if (fields == null) {
            return plain("110110", "signature does not verify");
        }
        if (approve) {
            String token = randomText(32);
            long expiry = System.currentTimeMillis() + tokenLifetimeMillis;
            tokens.put(appId + ' ' + token, expiry);
            fields = new HashMap<>();
            fields.put("idToken", token);
            fields.put("idTokenExpireTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(expiry)));
        }
        Map<String, Object> head = plain(SUCCESS, "success");
        head.put("respTime", now());
        return seal(appId, head, fields);
    }

    private Map<String, Object> serverReply(String appId, Map<String, Object> body) throws Exception {
        Map<String, Object> fields = new HashMap<>(body);
        Object sign = fields.remove("sign");
        if (!verify(appId, serverLinkString(fields), sign)) {
            return plain("110110", "signature does not verify");
        }
        fields.putAll(plain(SUCCESS, "success"));
        fields.put("sign", sign(serverLinkString(fields)));
        return fields;
    }

    /**
     * The bank opens a message an app sealed for it: verifies the app's signature over sortString
     * of the other fields, decrypts ScrtKey with the bank's key and the data with SM4; null when
     * the signature does not verify.
     */
    public Map<String, Object> openMessage(String appId, Map<String, Object> message) throws Exception {
        Map<String, Object> fields = new HashMap<>(message);
        Object sign = fields.remove("sign");
        if (!verify(appId, sortString(fields), sign)) {
            return null;
        }
        byte[] secret = EncryptUtil.decrypt(SM2, credentials.bankKey, utf8(fields.get("ScrtKey")), session);
        byte[] data = EncryptUtil.decryptMessageBySM4(utf8(fields.get("data")), iv(secret), key(secret));
        return JSON.readValue(data, MAP);
    }

    /**
     * The head fields, ScrtKey (a 32-character key under the app's public key), data (SM4 of the
     * Base64 of the payload's JSON) and the bank's sign over sortString of all of them.
     */
    private Map<String, Object> seal(String appId, Map<String, Object> head, Object payload) throws Exception {
        byte[] secret = randomText(32).getBytes(StandardCharsets.UTF_8);
        Map<String, Object> sealed = new HashMap<>(head);
        sealed.put("ScrtKey", new String(EncryptUtil.encrypt(SM2, appKey(appId), secret, session), StandardCharsets.UTF_8));
        byte[] wrapped = Base64.getEncoder().encode(JSON.writeValueAsBytes(payload));
        sealed.put("data", new String(EncryptUtil.encryptMessageBySM4(wrapped, iv(secret), key(secret)), StandardCharsets.UTF_8));
        sealed.put("sign", sign(sortString(sealed)));
        return sealed;
    }

    private PublicKey appKey(String appId) {
        return credentials.appId.equals(appId) ? credentials.appPublicKey : null;
    }

    private boolean verify(String appId, String text, Object sign) throws PKIException {
        PublicKey appKey = appKey(appId);
        return appKey != null && sign != null
                && signature.p1VerifyMessage(SIGN_ALG, utf8(text), utf8(sign), appKey, session);
    }

    private String sign(String text) throws PKIException {
        return new String(signature.p1SignMessage(SIGN_ALG, utf8(text), credentials.bankKey, session), StandardCharsets.UTF_8);
    }

    /**
     * The SM4 key is the first 16 bytes of the 32-byte secret, the IV the rest.
     */
    private static byte[] key(byte[] secret) {
        return Arrays.copyOfRange(secret, 0, 16);
    }

    private static byte[] iv(byte[] secret) {
        return Arrays.copyOfRange(secret, 16, secret.length);
    }

    /**
     * Keys sorted, key=value joined by '&', null values skipped.
     */
    static String sortString(Map<String, Object> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            Object value = params.get(keys.get(i));
            if (value != null) {
                text.append(keys.get(i)).append('=').append(value).append(i == keys.size() - 1 ? "" : "&");
            }
        }
        return text.toString();
    }

    /**
     * Nested maps flattened with the parent key as prefix, text, number and boolean values, sorted,
     * each non-blank one written as key=value&.
     */
    static String serverLinkString(Map<String, Object> params) {
        Map<String, String> flat = new TreeMap<>();
        flatten("", params, flat);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : flat.entrySet()) {
            if (!entry.getValue().trim().isEmpty()) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static void flatten(String prefix, Map<String, Object> params, Map<String, String> flat) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                flatten(prefix + entry.getKey(), (Map<String, Object>) value, flat);
            } else if (value instanceof List) {
                for (Object item : (List<Object>) value) {
                    if (item instanceof String) {
                        flat.put(prefix + item, (String) item);
                    } else if (item instanceof Map) {
                        flatten(prefix + entry.getKey(), (Map<String, Object>) item, flat);
                    }
                }
            } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                flat.put(prefix + entry.getKey(), String.valueOf(value));
            }
        }
    }

    static Map<String, Object> plain(String returnCode, String returnMsg) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("returnCode", returnCode);
        reply.put("returnMsg", returnMsg);
        return reply;
    }

    /**
     * A service of the gateway: the reply to one JSON request.
     */
    interface Service {
        Map<String, Object> reply(String path, Headers headers, Map<String, Object> body) throws Exception;
    }

    /**
     * Reads the JSON request, writes the service's reply as JSON; a failure is answered with 500.
     */
    static HttpHandler handler(Service service) {
        return exchange -> {
            Map<String, Object> reply;
            int status = 200;
            try {
                reply = service.reply(exchange.getRequestURI().getPath(), exchange.getRequestHeaders(),
                        JSON.readValue(exchange.getRequestBody(), MAP));
            } catch (Exception e) {
                status = 500;
                reply = plain("999999", "gateway error: " + e);
            }
            byte[] bytes = JSON.writeValueAsBytes(reply);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    static String randomText(int length) {
        String letters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return text.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private static byte[] utf8(Object text) {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "gateway-data");
        String appId = args.length > 2 ? args[2] : "demoApp";
        long tokenSeconds = args.length > 3 ? Long.parseLong(args[3]) : 7200;
        int pieceSize = args.length > 4 ? Integer.parseInt(args[4]) : 65536;
        Gateway gateway = start(port, folder, appId, tokenSeconds, pieceSize);
        System.out.println("gateway stand-in on " + gateway.getUrl() + ", credentials in " + folder.toAbsolutePath());
    }
}
