/*
 * Collects request paths and access-type strings as public constants. Paths begin with a slash and
 * carry no host, so they must be joined to a base address before use. The SDK client shown here
 * passes its own literal paths and takes only SDK_TYPE_GM_ACCESS_TYPE from this class.
 */
package com.ralrinia.sdk.constants;

/**
 * url常量类
 */
public class BaseUrlConstant {
    /** 报文接口 **/
    // GM文件获取申请接口
    public static final String URL_GM_APPROVEDEV = "/api/gmApproveDev";
    // 普通文件及文件base64 /加密
    public static final String URL_FILETRANSFERCHECK = "/fileServer/CheckUser";
    public static final String URL_FILETRANSFERVEDIOCHECK = "/fileServer/CheckUserVedio";
    public static final String URL_GETFILE = "/fileServer/TransferFile";
    public static final String URL_GETVEDIOFILE = "/fileServer/TransferFileVedio";
    public static final String URL_SEARCHANDDOWN = "/fileServer/SearchAndDown";
    public static final String URL_OUTERFILEUPLOAD = "/fileServer/outerFileUpload";
    public static final String URL_UPLOADFORMFILE = "/fileServer/uploadFormFile";
    public static final String URL_GETIMAGEANDIVPLATFORM = "/fileServer/getImageAndIVPlatform";
    public static final String URL_FILETRANSFERCHECK_PLUS = "/fileServer/CheckUserServerPlus";
    public static final String URL_UPLOAD_FILE_PLUS = "/fileServer/TransferFilePlus";
    /**
     * Same value as URL_UPLOADFILETOS3FILEPATH below, so both names point to one endpoint.
     */
    public static final String URL_UPLOAD_FILE_TO_S3_FILE_PATH = "/fileServer/UploadFileToS3FilePath";

    //FileServer Notice方法
    public static final String URL_NOTIFYFILEUPLOAD = "/fileServer/NotifyFileUpload";
    // 密文文件上传
    public static final String URL_UPLOADFILETOS3FILEPATH = "/fileServer/UploadFileToS3FilePath";
    // 明文文件上传
    public static final String URL_UPLOAD_DECRPT_FILE_TO_S3_FILE_PATH = "/fileServer/UploadDecryptFileToS3FilePath";


    /**
     * Access type passed to sendPost by both RalriNiaSDK methods.
     */
    public static final String SDK_TYPE_GM_ACCESS_TYPE = "standardGMNew";
    public static final String SDK_TYPE_GM_FILE = "GM_FILE";
    public static final String SDK_TYPE_GM_APPROVE_DEV = "GM_APPROVE_DEV";
    public static final String SDK_TYPE_GM_FILE_FORM_DATA = "GM_FILE_FORM_DATA";
    public static final String SDK_TYPE_GM_FILE_BASE64 = "GM_FILE_BASE64";
    public static final String SDK_TYPE_GM_NOTICE = "GM_NOTICE";

    /**
     * Further access-type values that sit beside SDK_TYPE_GM_ACCESS_TYPE.
     */
    public static final String SDK_TYPE_GM_CORE = "coreGMNew";
    public static final String SDK_TYPE_GM_SERVER = "serverGMNew";
    /**
     * Unlike every other constant here, this one is not final, so any code can reassign it at
     * runtime.
     */
    public static String VERSION = "1.1.0";

}
