/*
 * Maps each file name to an open stream for base64 upload. No field is annotated; FileTest expects
 * an empty map to be refused with err 请选择文件.
 */
package com.ralrinia.sdk.file.entity;

import java.io.InputStream;
import java.util.Map;

/**
 * base64文件上传参数：文件名到文件流
 */
public class UploadBase64FileListInfo {
    private String appId;

    private Map<String, InputStream> files;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Map<String, InputStream> getFiles() {
        return files;
    }

    public void setFiles(Map<String, InputStream> files) {
        this.files = files;
    }
}
