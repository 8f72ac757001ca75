/*
 * Notification of an uploaded file, with three required fields. CheckValue returns at the first
 * null or empty field it meets, so only one message is reported even when several fields are
 * empty.
 */
package com.ralrinia.sdk.file.entity;

import com.ralrinia.sdk.verify.Check;

/**
 * 文件上传通知参数
 */
public class NotifyFileUploadInfo {
    /**
     * 第三方应用id
     */
    @Check(notNull = true, errorMsg = "appId不能为空")
    private String appId;

    /**
     * 文件id
     */
    @Check(notNull = true, errorMsg = "fileId不能为空")
    private String fileId;

    /**
     * 文件名称
     */
    @Check(notNull = true, errorMsg = "fileName不能为空")
    private String fileName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
