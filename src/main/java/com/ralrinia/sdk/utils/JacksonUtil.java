/*
 * Wraps one shared ObjectMapper that ignores unknown JSON properties and allows empty beans.
 * toJSONString and toMap log the failure and return null, while toJavaObject lets Jackson's
 * exception propagate to the caller.
 */
package com.ralrinia.sdk.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: JSON转换工具，全局共用一个ObjectMapper
 **/
public class JacksonUtil {

    private static final Logger logger = LoggerFactory.getLogger(JacksonUtil.class);

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    /**
     * One TypeReference is reused both for parsing strings and for converting objects to
     * Map<String, Object>.
     */
    private static final TypeReference<Map<String, Object>> MAP_TYPE = new TypeReference<Map<String, Object>>() {
    };

    /**
     * 方法描述: 对象转为JSON字符串，转换失败返回null
     *
     * @param object 对象
     */
    public static String toJSONString(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            logger.error("JSON转换异常：", e);
            return null;
        }
    }

    /**
     * 方法描述: JSON字符串或对象转为可修改的Map，null或非JSON对象字符串返回null
     *
     * @param object JSON字符串或对象
     */
    public static Map<String, Object> toMap(Object object) {
        if (object == null) {
            return null;
        }
        try {
            if (object instanceof String) {
                // A string is parsed as JSON text; input such as "[1]" or "abc" is not a JSON
                // object, so it fails and gives null.
                return MAPPER.readValue((String) object, MAP_TYPE);
            }
            // Any other object, such as a bean or an existing Map, is converted property by
            // property; a value that is not object-shaped, such as a list, gives null.
            return MAPPER.convertValue(object, MAP_TYPE);
        } catch (Exception e) {
            logger.error("JSON转换Map异常：", e);
            return null;
        }
    }

    /**
     * 方法描述: 取Map中的值并转为字符串，不存在时返回null
     *
     * @param map Map
     * @param key 键
     */
    public static String getString(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        // Uses toString, so the number 1 gives "1" and a nested map gives Map text, not JSON.
        return value == null ? null : value.toString();
    }

    /**
     * 方法描述: 对象转为指定类型的对象
     *
     * @param object 对象
     * @param clazz  目标类型
     */
    public static <T> T toJavaObject(Object object, Class<T> clazz) {
        // Errors are not caught here, unlike the methods above; ApiTest builds
        // VoucherVerify_QXInfo from a map this way.
        return MAPPER.convertValue(object, clazz);
    }
}
