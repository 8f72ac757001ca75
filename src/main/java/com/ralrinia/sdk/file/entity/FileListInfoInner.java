/*
 * Adds fileCode to FileListInfo; callers cast upload list entries to this type to read the code
 * the server assigned.
 */
package com.ralrinia.sdk.file.entity;

/**
 * 已上传文件：服务端返回的文件名与文件编号
 */
public class FileListInfoInner extends FileListInfo {
    /**
     * 文件编号(fileid)
     */
    private String fileCode;

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }
}
