/*
 * check reads, by reflection, each field of the given class that carries @Check with notNull true.
 * It stops at the first field that is null or whose toString is empty, and it leaves the message
 * for that field in errMap under "err".
 */
package com.ralrinia.sdk.verify;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 按{@link Check}注解校验请求对象字段，错误信息放在errMap的"err"中
 */
public class CheckValue {

    private final Map<String, Object> errMap = new HashMap<>();

    public Map<String, Object> getErrMap() {
        return errMap;
    }

    /**
     * 方法描述: 校验必填字段，遇到第一个为空的必填字段即返回false
     *
     * @param clazz  对象类型
     * @param object 待校验对象
     */
    public boolean check(Class<?> clazz, Object object) {
        // Clearing first means a passing check leaves errMap empty, so one instance can be reused
        // across calls.
        errMap.clear();
        // getDeclaredFields covers only this class, not fields inherited from its superclasses.
        for (Field field : clazz.getDeclaredFields()) {
            Check check = field.getAnnotation(Check.class);
            if (check == null || !check.notNull()) {
                continue;
            }
            field.setAccessible(true);
            Object value;
            try {
                value = field.get(object);
            } catch (IllegalAccessException e) {
                // A field that cannot be read is treated as missing, so it fails the check.
                value = null;
            }
            // Only an empty toString fails; a string of spaces passes.
            if (value == null || value.toString().isEmpty()) {
                // An empty errorMsg falls back to the field name followed by 不能为空.
                errMap.put("err", check.errorMsg().isEmpty() ? field.getName() + "不能为空" : check.errorMsg());
                return false;
            }
        }
        return true;
    }
}
