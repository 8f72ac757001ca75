/*
 * Upload request. Only appId is annotated, so CheckValue run on this class alone does not look
 * inside fileList or its entries.
 */
package com.ralrinia.sdk.file.entity;

import com.ralrinia.sdk.verify.Check;

import java.util.List;

/**
 * 文件上传参数；上传成功后fileList换为{@link FileListInfoInner}列表
 */
public class FileUploadInfo {
    /**
     * 第三方应用id
     */
    @Check(notNull = true, errorMsg = "appId不能为空")
    private String appId;

    private List<FileListInfo> fileList;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<FileListInfo> getFileList() {
        return fileList;
    }

    /**
     * The cast is unchecked and not verified at runtime, so a List<FileListInfoInner> is accepted;
     * the list itself is stored, not copied, so later changes to it show through getFileList.
     */
    @SuppressWarnings("unchecked")
    public void setFileList(List<? extends FileListInfo> fileList) {
        this.fileList = (List<FileListInfo>) fileList;
    }
}
