/*
 * Builds and checks message maps protected with SM2 and SM4. For requests and notices, a random
 * 32-character string becomes the SM4 key: it is SM2-encrypted with the peer's public key into
 * ScrtKey, and the JSON form of params is SM4-encrypted into data. A timestamp, ScrtKey and data
 * are then joined in key order and signed with the own private key. verifySignAndDecrypt reverses
 * this, first checking the signature and then decrypting. The server variants instead sign the
 * flattened plaintext fields built by serverLinkString. Both verify methods change the map they
 * are given.
 */
package com.ralrinia.sdk.utils;

import com.ralrinia.sdk.exception.ErrorCode;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.utils.sm.SM2Util;
import com.ralrinia.sdk.utils.sm.SM4Util;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GmUtil {

    public static Map<String, Object> encryptAndSign(Map<String, Object> params, PublicKey publicKey, PrivateKey privateKey) throws SDKException {
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("reqTime", DateUtils.formateCurrentDate());
        try {
            // The UTF-8 bytes of this string are the SM4 key, and the string itself is what SM2
            // encrypts, so a receiver that decrypts ScrtKey gets back the same key bytes.
            String pwd = SM4Util.getRandomStr(32);
            sendMap.put("ScrtKey", SM2Util.encrypt(publicKey, pwd));
            String data = JacksonUtil.toJSONString(params);
            sendMap.put("data", SM4Util.encrypt(pwd.getBytes(StandardCharsets.UTF_8), data));

            // The signed text covers reqTime, ScrtKey and data but not sign, which is added
            // afterwards; uppercase sorts first, giving "ScrtKey=…&data=…&reqTime=…".
            data = sortString(sendMap);
            sendMap.put("sign", SM2Util.sign(privateKey, data));

        } catch (Exception e) {
            throw new SDKException("报文加密异常", e);
        }
        return sendMap;
    }

    public static Map<String, Object> verifySignAndDecrypt(Map<String, Object> params, PublicKey publicKey, PrivateKey privateKey) throws SDKException {

        Map<String, Object> resultMap = new HashMap<>();
        try {
            //sdk验签
            String sign = (String) params.remove("sign");
            // sign is removed before the string is rebuilt, so the text matches what the sender
            // signed before it added sign. The removal also changes the caller's map.
            String data = sortString(params);
            // A failed check returns a separate map holding returnCode and returnMsg rather than
            // throwing, so callers must look for those keys.
            if(!SM2Util.verifySign(publicKey, data, sign)){
                resultMap.put("returnCode", ErrorCode.VERIFY_ERROR);
                resultMap.put("returnMsg", "返回数据，sdk验签失败");
                return resultMap;
            }
        } catch (Exception e) {
            throw new SDKException("报文验签异常", e);
        }

        try {
            // Removing ScrtKey leaves only the timestamp and the decrypted data in the returned
            // map. A missing ScrtKey or data causes a NullPointerException, which is wrapped
            // below.
            Object scrtKey = params.remove("ScrtKey");
            byte[] bytesTxt = SM2Util.decrypt(privateKey, scrtKey.toString().getBytes(StandardCharsets.UTF_8));
            Object data = params.get("data");
            data = SM4Util.decrypt(bytesTxt, data.toString());
            params.put("data", data);
        } catch (Exception e) {
            throw new SDKException("报文解密失败", e);
        }
        return params;
    }

    /**
     * This matches encryptAndSign but stamps respTime, so the signed text ends with "respTime=…".
     */
    public static Map<String, Object> noticeEncryptAndSign(Map<String, Object> params, PublicKey publicKey, PrivateKey privateKey) throws SDKException {
        Map<String, Object> sendMap = new HashMap<String, Object>();
        sendMap.put("respTime", DateUtils.formateCurrentDate());
        try {
            String pwd = SM4Util.getRandomStr(32);
            sendMap.put("ScrtKey", SM2Util.encrypt(publicKey, pwd));
            String data = JacksonUtil.toJSONString(params);
            sendMap.put("data", SM4Util.encrypt(pwd.getBytes(StandardCharsets.UTF_8), data));

            data = sortString(sendMap);

            sendMap.put("sign", SM2Util.sign(privateKey, data));
        } catch (Exception e) {
            throw new SDKException("报文加密异常", e);
        }
        return sendMap;
    }

    /**
     * 对map按照key排序，key=value格式拼接参数
     */
    public static String sortString(Map<String, Object> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder linkStr = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Values must be Strings or this cast throws; null values are skipped. Example:
            // {b:"2", a:"1"} gives "a=1&b=2".
            String value = (String) params.get(key);
            if (value != null) {
                if (i == keys.size() - 1) {
                    linkStr.append(key).append("=").append(value);
                } else {
                    linkStr.append(key).append("=").append(value).append("&");
                }
            }
        }
        return linkStr.toString();
    }

    public static Map<String, Object> serverSign(Map<String, Object> params, PrivateKey privateKey) throws SDKException {
        // The JSON round trip builds a separate map, so adding sign leaves the caller's params
        // untouched, while the signature is computed over the original params.
        Map<String, Object> sendMap = JacksonUtil.toMap(JacksonUtil.toJSONString(params));
        try {
            sendMap.put("sign", SM2Util.sign(privateKey, serverLinkString(params)));
        } catch (Exception e) {
            throw new SDKException("报文加签异常", e);
        }
        return sendMap;
    }

    public static Map<String, Object> serverVerifySign(Map<String, Object> params, PublicKey publicKey) throws SDKException {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            //sdk验签
            String sign = (String) params.remove("sign");
            // This text must be built exactly as serverSign built it, from the map with sign
            // already removed.
            String data = serverLinkString(params);
            if(!SM2Util.verifySign(publicKey, data, sign)){
                resultMap.put("returnCode", ErrorCode.VERIFY_ERROR);
                resultMap.put("returnMsg", "返回数据，sdk验签失败");
                return resultMap;
            }
        } catch (Exception e) {
            throw new SDKException("报文验签异常", e);
        }
        return params;
    }

    /**
     * Each non-blank value is followed by "&", so a non-empty result ends with it. Example: {b:1,
     * c:{d:"x"}} flattens to {b:"1", cd:"x"} and gives "b=1&cd=x&". With no usable fields the
     * result is "".
     */
    public static String serverLinkString(Map<String, Object> params) throws Exception {
        Map<String, String> map = new HashMap<>();
        getNeedMap(params, map);
        Map<String, String> sortedMap = sortMapByKey(map);
        String dataStr = "";
        if (sortedMap == null) {
            return dataStr;
        }
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (!StringUtils.isBlank(entry.getValue())) {
                dataStr = dataStr.concat(entry.getKey()).concat("=").concat(entry.getValue()).concat("&");
            }
        }
        return dataStr;
    }

    /**
     * 将嵌套的map/list展开为扁平的字符串map，子节点的key以父节点key为前缀
     */
    public static void getNeedMap(Map<String, Object> jsonObj, Map<String, String> map) throws Exception {
        // Top-level keys have no parent, so they stand as they are.
        getNeedMap("", jsonObj, map);
    }

    /**
     * Child keys are the parent prefix joined directly to the key, with no separator. Entries
     * whose values are null or of other types are dropped.
     */
    public static void getNeedMap(String parent, Map<String, Object> jsonObj, Map<String, String> map) throws Exception {
        for (Map.Entry<String, Object> entry : jsonObj.entrySet()) {
            Object object = entry.getValue();
            if (object instanceof Map) {
                // A nested map named "c" that holds "d" yields the flattened key "cd".
                getNeedMap(parent.concat(entry.getKey()), (Map<String, Object>) object, map);
            } else if (object instanceof List) {
                List jsonArray = (List) object;
                int size = jsonArray.size();

                for (int i = 0; i < size; i++) {
                    Object arrayObject = jsonArray.get(i);
                    if (arrayObject instanceof String) {
                        // For String elements the list's own key is not used; both the key (parent
                        // plus element) and the value are the element itself.
                        map.put(parent.concat((String) arrayObject), (String) arrayObject);
                    } else if (arrayObject instanceof Map) {
                        // All map elements of one list share the same prefix, so a later element
                        // overwrites an earlier one that has equal child keys.
                        getNeedMap(parent.concat(entry.getKey()), (Map) arrayObject, map);
                    }
                }
            } else if (object instanceof String || object instanceof Number || object instanceof Boolean) {
                // Numbers and booleans are rendered with String.valueOf, so a Double 1.50 becomes
                // "1.5" and true becomes "true".
                map.put(parent.concat(entry.getKey()), String.valueOf(object));
            }
        }
    }

    public static Map<String, String> sortMapByKey(Map<String, String> map) throws Exception {
        // serverLinkString treats this null as "nothing to sign" and returns an empty string.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The comparator gives natural String order by UTF-16 code units, so "Z" sorts before "a".
        // Keys come from a map, so no two are equal.
        Map<String, String> sortMap = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }
}
