/*
 * Describes one file to upload by name and path. Both fields carry @Check notNull, so CheckValue
 * rejects an entry whose name or path is null or empty with that field's errorMsg, as the
 * empty-path test in FileTest expects.
 */
package com.ralrinia.sdk.file.entity;

import com.ralrinia.sdk.verify.Check;

/**
 * 待上传文件：文件名与本地路径或http地址
 */
public class FileListInfo {
    /**
     * 文件名称
     */
    @Check(notNull = true, errorMsg = "fileName不能为空")
    private String fileName;

    /**
     * 文件路径，http开头时从网络读取
     */
    @Check(notNull = true, errorMsg = "filePath不能为空")
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
