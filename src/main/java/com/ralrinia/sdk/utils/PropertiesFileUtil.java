/*
 * Loads java.util.Properties from a file path or a caller's stream, turning a missing file or a
 * read failure into SDKException. The path overload opens the file, delegates to the stream
 * overload, and closes the file in finally, logging any close error instead of throwing it.
 */
package com.ralrinia.sdk.utils;

import com.ralrinia.sdk.exception.SDKException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description:  配置文件读取工具
 **/
public class PropertiesFileUtil {

    private static final Logger logger = LoggerFactory.getLogger(PropertiesFileUtil.class);

    /**
     * 根据配置文件位置读取配置文件内容
     *
     * @param path 配置文件位置
     */
    public static Properties read(@NotNull String path) throws SDKException {
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            // An SDKException from the stream read passes through, and the finally block still
            // closes the file.
            return read(is);
        } catch (FileNotFoundException e) {
            throw new SDKException("配置文件不存在", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.error("文件流关闭异常：",e);
                }
            }
        }
    }

    /**
     * 根据配置文件流读取配置文件内容
     *
     * @param configStream 配置文件流
     */
    public static Properties read(@NotNull InputStream configStream) throws SDKException {
        try {
            Properties properties = new Properties();
            // Properties.load(InputStream) decodes the bytes as ISO 8859-1, so other characters
            // must be written as unicode escapes. The caller's stream is left open.
            properties.load(configStream);
            return properties;
        } catch (IOException e) {
            throw new SDKException("配置文件读取异常", e);
        }
    }
}
