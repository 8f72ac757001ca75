/*
 * Formats the current time in the JVM's default time zone; a new SimpleDateFormat per call avoids
 * sharing that non-thread-safe class.
 */
package com.ralrinia.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 日期工具
 **/
public class DateUtils {

    /**
     * 方法描述: 当前时间，格式yyyyMMddHHmmss
     */
    public static String formateCurrentDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
