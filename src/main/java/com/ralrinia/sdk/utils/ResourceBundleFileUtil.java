/*
 * Each getInstance wraps a fresh ResourceBundle.getBundle(name). getInt trims before parsing, so "
 * 30 " gives 30, while a missing key throws MissingResourceException.
 */
package com.ralrinia.sdk.utils;

import java.util.ResourceBundle;

/**
 * @Description: classpath下properties资源读取工具
 **/
public class ResourceBundleFileUtil {

    private final ResourceBundle resourceBundle;

    private ResourceBundleFileUtil(String name) {
        this.resourceBundle = ResourceBundle.getBundle(name);
    }

    public static ResourceBundleFileUtil getInstance(String name) {
        return new ResourceBundleFileUtil(name);
    }

    public int getInt(String key) {
        return Integer.parseInt(resourceBundle.getString(key).trim());
    }
}
