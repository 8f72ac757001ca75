/*
 * Carries the five string fields of the account-file download notification, which RalriNiaSDK
 * validates with checkValue and then posts. Jackson reads and writes the fields themselves through
 * their JsonProperty marks. Every accessor is marked JsonIgnore, so the JSON keys are exactly the
 * field names.
 */
package com.ralrinia.sdk.entity.notifydownloadaccountsfile_out;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 下载开户文件接收成功通知外部接口
 * <p> 调用接口方法名：/api/group/notifyDownloadAccountsFile_OUT
 **/
public class NotifyDownloadAccountsFile_OUTInfo {
    @JsonProperty
    private String batchId;//业务主键
    @JsonProperty
    private String settleFileId;//对公清算文件
    @JsonProperty
    private String invalidFileId;//无效清算数据文件
    @JsonProperty
    private String supplierId;//供应商编号
    /**
     * This appId travels in the request body. ApplicationConfig holds its own appId, and nothing
     * in this class copies one into the other.
     */
    @JsonProperty
    private String appId;//应用唯一标识


    /**
     * Setters store any value, null included, with no checks of their own.
     */
    @JsonIgnore
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    @JsonIgnore
    public String getBatchId() {
        return batchId;
    }

    @JsonIgnore
    public void setSettleFileId(String settleFileId) {
        this.settleFileId = settleFileId;
    }

    @JsonIgnore
    public String getSettleFileId() {
        return settleFileId;
    }

    @JsonIgnore
    public void setInvalidFileId(String invalidFileId) {
        this.invalidFileId = invalidFileId;
    }

    @JsonIgnore
    public String getInvalidFileId() {
        return invalidFileId;
    }

    @JsonIgnore
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    @JsonIgnore
    public String getSupplierId() {
        return supplierId;
    }

    @JsonIgnore
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @JsonIgnore
    public String getAppId() {
        return appId;
    }
}
