/*
 * Exposes one shared client for two remote calls. Each call first validates its request object
 * with the inherited static checkValue. Only when validation passes does it post the object
 * through the inherited sendPost with the standard access type. Otherwise it returns checkValue's
 * error map, so callers always get a Map back. The constructor is private, so getInstance is the
 * only way to reach the methods, and it creates checkValue before they run.
 */
package com.ralrinia.sdk;

import com.ralrinia.sdk.constants.BaseUrlConstant;
import com.ralrinia.sdk.entity.notifydownloadaccountsfile_out.NotifyDownloadAccountsFile_OUTInfo;
import com.ralrinia.sdk.entity.voucherverify_qx.VoucherVerify_QXInfo;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.http.HttpClient;
import com.ralrinia.sdk.verify.CheckValue;

import java.util.Map;

/**
 * Open SDK
 * <p> 对外提供两个公开方法
 * <li> 1. notifyDownloadAccountsFile_OUT() 下载开户文件接收成功通知外部接口
 * <li> 2. voucherVerify_QX() S端到客户二要素核实服务接口
 * </p>
 */
public class RalriNiaSDK extends HttpClient {
    /**
     * Built once when the class loads and returned by every getInstance call.
     */
    private static final RalriNiaSDK ourHopeBankSDK = new RalriNiaSDK();

    private RalriNiaSDK() {
    }

    public static RalriNiaSDK getInstance() {
        // Creates the shared validator on first use. Later calls reuse the existing one.
        if (checkValue == null) {
            checkValue = new CheckValue();
        }
        return ourHopeBankSDK;
    }

    /**
     * 下载开户文件接收成功通知外部接口
     *
     * @param info  {@link NotifyDownloadAccountsFile_OUTInfo}
     * @return Map String
     * @throws SDKException sdkException
     */
    public Map<String, Object> notifyDownloadAccountsFile_OUT(NotifyDownloadAccountsFile_OUTInfo info) throws SDKException {
        boolean isPass = checkValue.check(NotifyDownloadAccountsFile_OUTInfo.class, info);
        // A false result from check skips the HTTP call entirely, so the returned map then holds
        // validation errors, not a server response.
        return isPass ? sendPost("/api/group/notifyDownloadAccountsFile_OUT", info, BaseUrlConstant.SDK_TYPE_GM_ACCESS_TYPE) : checkValue.getErrMap();
    }

    /**
     * S端到客户二要素核实服务接口
     *
     * @param info {@link VoucherVerify_QXInfo}
     * @return Map String
     * @throws SDKException sdkException
     */
    public Map<String, Object> voucherVerify_QX(VoucherVerify_QXInfo info) throws SDKException {
        boolean isPass = checkValue.check(VoucherVerify_QXInfo.class, info);
        // Same flow as above. Only the path and the class passed to check differ.
        return isPass ? sendPost("/api/group/voucherVerify_QX", info, BaseUrlConstant.SDK_TYPE_GM_ACCESS_TYPE) : checkValue.getErrMap();
    }

}
