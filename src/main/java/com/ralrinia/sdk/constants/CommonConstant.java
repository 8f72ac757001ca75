/*
 * Holds field-name strings for request and response data, plus the success return code. Keys are
 * case-sensitive, so appID and CntrKey must keep their exact casing.
 */
package com.ralrinia.sdk.constants;

/**
 * 公共常量
 */
public class CommonConstant {
    /** 数据处理 **/
    public static final String COLUMN_ID_TOKEN = "idToken";
    public static final String COLUMN_ID_TOKEN_EXPIRE_TIME = "idTokenExpireTime";
    public static final String COLUMN_ACCESS_TYPE = "accessType";
    public static final String COLUMN_INTERFACE_VERSION = "interfaceVersion";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_RETURN_CODE = "returnCode";
    public static final String COLUMN_SIGN = "sign";
    /**
     * Compare returnCode to this as a string. Parsing "000000" as a number gives 0 and loses its
     * six-digit form.
     */
    public static final String RETURN_CODE_SUCCESS = "000000";
    //普通文件上传返回值
    public static final String COLUMN_CNTRKEY = "CntrKey";
    public static final String COLUMN_SYNCKEY = "SyncKey";
    public static final String COLUMN_APP_ID = "appID";


}
