/*
 * Plain holder for a file name and appId with no @Check annotations, so CheckValue.check on this
 * class finds no required field and returns true.
 */
package com.ralrinia.sdk.file.entity;

/**
 * 文件查询参数
 */
public class FileSearchInfo {
    private String fileName;
    private String appId;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
