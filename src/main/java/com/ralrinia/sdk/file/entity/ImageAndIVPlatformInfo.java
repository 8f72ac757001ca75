/*
 * Request for an image submission, adding isIVPlatform, appId, partnerId, url and fileName to the
 * fields inherited from BusinessInfo. Only appId and fileName carry @Check here. CheckValue reads
 * getDeclaredFields, which leaves out superclass fields, so checking this class does not cover
 * BusinessInfo's fields. FileTest expects an empty fileName to return the single err entry
 * fileName不能为空.
 */
package com.ralrinia.sdk.file.entity;

import com.ralrinia.sdk.verify.Check;

/**
 * 图像电子宝平台提交参数：业务字段继承自{@link BusinessInfo}
 */
public class ImageAndIVPlatformInfo extends BusinessInfo {
    private String isIVPlatform;

    /**
     * 第三方应用id
     */
    @Check(notNull = true, errorMsg = "appId不能为空")
    private String appId;

    private String partnerId;

    private String url;

    /**
     * 文件名称
     */
    @Check(notNull = true, errorMsg = "fileName不能为空")
    private String fileName;

    public String getIsIVPlatform() {
        return isIVPlatform;
    }

    public void setIsIVPlatform(String isIVPlatform) {
        this.isIVPlatform = isIVPlatform;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
