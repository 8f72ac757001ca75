/*
 * Wraps a file server's HTTP endpoints for chunked download, chunked upload from local paths, URLs
 * or caller streams, batch base64 upload, file search and upload notification. Chunked transfers
 * first authenticate through HttpFileAuth, whose reply carries a flow id, a session id and, for
 * uploads, a piece size. Each piece is then posted with the current session id, and the session id
 * in the reply's newSessId is used for the next piece. Pieces travel base64-encoded with an MD5 of
 * their raw bytes and an islast flag. Most failures come back as maps with returnCode and
 * returnMsg rather than as exceptions, and validation goes through the inherited checkValue that
 * getInstance creates.
 */
package com.ralrinia.sdk.file;

import com.ralrinia.sdk.constants.CommonConstant;
import com.ralrinia.sdk.exception.ErrorCode;
import com.ralrinia.sdk.exception.SDKException;
import com.ralrinia.sdk.file.entity.BusinessInfo;
import com.ralrinia.sdk.file.entity.FileListInfo;
import com.ralrinia.sdk.file.entity.FileListInfoInner;
import com.ralrinia.sdk.file.entity.FileSearchInfo;
import com.ralrinia.sdk.file.entity.FileUploadInfo;
import com.ralrinia.sdk.file.entity.ImageAndIVPlatformInfo;
import com.ralrinia.sdk.file.entity.NotifyFileUploadInfo;
import com.ralrinia.sdk.file.entity.UploadBase64FileListInfo;
import com.ralrinia.sdk.http.HttpClient;
import com.ralrinia.sdk.http.HttpFileAuth;
import com.ralrinia.sdk.http.entity.CheckFileAuth;
import com.ralrinia.sdk.utils.Base64Utils;
import com.ralrinia.sdk.utils.FileUtils;
import com.ralrinia.sdk.utils.JacksonUtil;
import com.ralrinia.sdk.utils.StringUtils;
import com.ralrinia.sdk.verify.CheckValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RalriNiaFile extends HttpClient {
    private static final Logger logger = LoggerFactory.getLogger(RalriNiaFile.class);
    /**
     * Created once at class load and handed out by getInstance; the public constructor can still
     * make further instances that share the same inherited checkValue.
     */
    private static final RalriNiaFile ourHopeBankSDK = new RalriNiaFile();

    public RalriNiaFile() {
    }

    /**
     * The validating methods (fileUpload, getImageAndIVPlatform, NotifyFileUpload) call
     * checkValue, so they depend on this method having created it at least once.
     */
    public static RalriNiaFile getInstance() {
        if (checkValue == null) {
            checkValue = new CheckValue();
        }
        return ourHopeBankSDK;
    }

    /**
     * Fetches a stored file piece by piece into localpath after a download authentication. Each
     * piece is decoded, checked against its MD5 and appended. The method returns a success map
     * once a reply flags islast, and otherwise returns the first failing reply or error map.
     */
    public Map<String, Object> downLoadFile(String localpath, String fileid, String appId) throws SDKException {
        String fileIdString = fileid;
        // A dotted value such as "report.pdf" is taken as a file name and resolved to a file id
        // through fileSearch; a value without a dot, such as "A1B2C3", is used as the id directly.
        if (fileIdString.contains(".")) {
            Map<String, Object> map = this.fileSearch(fileIdString, appId);
            // When the search reply has no fileId, that reply goes back to the caller unchanged
            // and no local file is created.
            if (!map.containsKey("fileId")) {
                return map;
            }
            fileIdString = (String) map.get("fileId");
        }
        Map<String, Object> body = new HashMap();
        logger.debug("正在进行身份认证....");
        CheckFileAuth authinfo = new CheckFileAuth();
        authinfo.setAppId(appId);
        authinfo.setFileid(fileIdString);
        // Download authentication uses flag 102 and a fixed file name, while both upload paths use
        // flag 101 and the real name.
        authinfo.setFilemsgflag("102");
        authinfo.setFilename("/openfile/filename");
        Map<String, Object> object = HttpFileAuth.getInstance().checkFileAuth(authinfo);
        logger.debug("身份认证完毕");
        // A failed authentication reply is returned as is, before the local file is touched.
        if (!CommonConstant.RETURN_CODE_SUCCESS.equals(JacksonUtil.getString(object, "returnCode"))) {
            return object;
        } else {
            logger.debug("身份认合法");
            String flowid = JacksonUtil.getString(object, "flowid");
            String sessId = null;
            int count = 1;
            String pieceCont = null;
            String pieceMd5 = null;
            FileOutputStream fos = null;
            try {
                File file = new File(localpath);
                // Any existing file at localpath is replaced. Bytes written before a later failure
                // stay in the new file, because no error path deletes it.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);

                while (true) {
                    logger.debug("正在下载文件分片(" + count + ")....");
                    // The first piece uses the session id from the authentication reply; every
                    // later piece uses the newSessId returned with the previous piece, so the
                    // reply object must be kept from one pass to the next.
                    sessId = count == 1 ? JacksonUtil.getString(object, "sessId") : JacksonUtil.getString(object, "newSessId");
                    body.put("sessId", sessId);
                    // Download pieces are numbered from 1, whereas uploads number them from 0.
                    body.put("fileindex", String.valueOf(count));
                    body.put("flowid", flowid);
                    body.put("appId", appId);
                    object = this.sendPost("/fileServer/TransferFile", body, "GM_FILE");
                    // Both the success code and 666666 count as a delivered piece. Any other code
                    // ends the download with the server's reply.
                    if (!CommonConstant.RETURN_CODE_SUCCESS.equals(JacksonUtil.getString(object, "returnCode")) && !"666666".equals(JacksonUtil.getString(object, "returnCode"))) {
                        return object;
                    }
                    // Incremented before the piece is checked, so a failed MD5 check returns
                    // rather than re-requesting the same index.
                    ++count;
                    pieceCont = JacksonUtil.getString(object, "filecont");
                    byte[] pieceContByte = Base64Utils.decryptByBASE64(pieceCont);
                    pieceMd5 = JacksonUtil.getString(object, "md5");
                    // The MD5 is computed over the decoded bytes, so a piece that decodes but
                    // differs from what the server hashed stops the download before anything is
                    // written for it.
                    if (!StringUtils.checkMd5(pieceMd5, pieceContByte)) {
                        body.clear();
                        body.put("returnCode", ErrorCode.FILE_DOWNLOAD_FAILED);
                        body.put("returnMsg", "文件获取失败,前后文件不一致，MD5校验失败");
                        return body;
                    }
                    FileUtils.saveToFile(pieceContByte, fos);
                    // The loop has no other normal exit; it continues only while pieces arrive
                    // with islast other than "true".
                    if ("true".equalsIgnoreCase(JacksonUtil.getString(object, "islast"))) {
                        body.clear();
                        body.put("returnCode", CommonConstant.RETURN_CODE_SUCCESS);
                        body.put("returnMsg", "文件下载成功");
                        return body;
                    }
                }
            } catch (Exception e) {
                // Catches I/O, decoding and any other runtime failure from the loop, including a
                // failure to create the local file, and reports them as FILE_DOWNLOAD_EXCEPION
                // with the exception message appended.
                logger.error("异常==", e);
                body.clear();
                body.put("returnCode", ErrorCode.FILE_DOWNLOAD_EXCEPION);
                body.put("returnMsg", "文件获取失败," + e.getMessage());
                return body;
            } finally {
                // The output stream is closed on every return path, including the success and
                // MD5-failure returns inside the loop.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        logger.error("未知异常==" + e.getMessage());
                    }
                }

            }
        }
    }

    /**
     * base64文件上传
     *
     * @param uploadBase64FileListInfo 上传base64文件信息
     * @return 结果信息
     * @throws SDKException
     */
    public Map<String, Object> uploadBase64FileList(UploadBase64FileListInfo uploadBase64FileListInfo) throws SDKException {
        // A null or empty map skips the request and yields a map holding only "err", with no
        // returnCode key.
        if (uploadBase64FileListInfo.getFiles() != null && uploadBase64FileListInfo.getFiles().size() != 0) {
            Map<String, Object> body = new HashMap<>();
            List<Map<String, String>> params = new ArrayList<>();
            Map<String, InputStream> files = uploadBase64FileListInfo.getFiles();
            Map<String, String> cont = null;
            Map<String, Object> resultMap = null;
            InputStream fis = null;
            try {
                // Files are sent in the map's own iteration order, each keyed by its map key as
                // the file name.
                for (String fileName : files.keySet()) {
                    fis = files.get(fileName);
                    // Read to the end of the stream, however its parts arrive, and closed there;
                    // the finally block closes every stream of the map, also when one of them fails.
                    byte[] buffer = FileUtils.convertByteArrayStream(fis).toByteArray();
                    String fileContent = Base64Utils.encryptByBASE64(buffer);
                    cont = new HashMap<>();
                    cont.put("fileName", fileName);
                    cont.put("fileContent", fileContent);
                    params.add(cont);
                }

                // A new 16-character random flow id is generated for every call.
                String flowId = StringUtils.getRandomString(16);
                body.put("flowId", flowId);
                body.put("appId", uploadBase64FileListInfo.getAppId());
                // The list of name and content pairs is sent as one JSON string inside the body,
                // not as a nested object.
                body.put("fileList", JacksonUtil.toJSONString(params));
                // The server's reply is returned unchanged; no returnCode check is made here.
                resultMap = this.sendPost("/fileServer/outerFileUpload", body, "GM_FILE_BASE64");
            } catch (Exception e) {
                // Any read, encode or send failure discards the partly built body and returns
                // FILE_UPLOAD_FAILED with the exception message.
                logger.error("异常==", e);
                body.clear();
                body.put("returnCode", ErrorCode.FILE_UPLOAD_FAILED);
                body.put("returnMsg", "文件上传失败" + e.getMessage());
                return body;
            } finally {
                // Every stream in the map is closed, including streams never reached because an
                // earlier one failed.
                for (InputStream stream : files.values()) {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        logger.error("未知异常==" + e.getCause());
                    }
                }
            }
            return resultMap;
        } else {
            // A map of this call's own, not the shared CheckValue error map.
            Map<String, Object> errMap = new HashMap<>();
            errMap.put("err", "请选择文件");
            logger.debug(JacksonUtil.toJSONString(errMap));
            return errMap;
        }
    }

    /**
     * 文件上传
     *
     * @param fileUploadInfo 上传参数
     * @return 上传结果
     * @throws SDKException
     */
    private Map<String, Object> fileUpload(FileUploadInfo fileUploadInfo, String url) throws SDKException {
        // Shared by every list-based upload entry point; url chooses both the endpoint and, inside
        // uploadFile, the authentication call. The request as a whole is validated first, and each
        // listed file is validated just before it is sent.
        boolean isPass = this.checkValue.check(FileUploadInfo.class, fileUploadInfo);
        if (!isPass) {
            logger.debug(JacksonUtil.toJSONString(this.checkValue.getErrMap()));
            return this.checkValue.getErrMap();
        } else if (fileUploadInfo.getFileList() != null && fileUploadInfo.getFileList().size() != 0) {
            List<FileListInfo> list = fileUploadInfo.getFileList();
            List<FileListInfoInner> innerList = new ArrayList<>();

            String code = "";
            for (int i = 0; i < list.size(); ++i) {
                // Files are uploaded one by one; if a later entry fails validation or upload, the
                // earlier files have already reached the server and are not rolled back.
                isPass = this.checkValue.check(FileListInfo.class, list.get(i));
                if (isPass) {
                    String fileName = list.get(i).getFileName();
                    String appId = fileUploadInfo.getAppId();
                    Map<String, Object> resultMap = this.uploadFile(list.get(i).getFilePath(), fileName, appId, url);
                    // Taken with toString, so uploadFile must always put a returnCode into
                    // whatever map it returns.
                    code = resultMap.get("returnCode").toString();

                    // Only 666666 is accepted here, because uploadFile returns after the last
                    // piece with that code; any other code, including uploadFile's own error maps,
                    // ends the whole batch with that map.
                    if (!"666666".equals(code)) {
                        return resultMap;
                    }

                    // fileid and filename come from the reply to the final piece, and each pair
                    // becomes one FileListInfoInner in the same order as the input list.
                    String fileid = resultMap.get("fileid").toString();
                    String filename = resultMap.get("filename").toString();
                    FileListInfoInner infoInner = new FileListInfoInner();
                    infoInner.setFileName(filename);
                    infoInner.setFileCode(fileid);
                    innerList.add(infoInner);
                } else {
                    logger.debug(JacksonUtil.toJSONString(this.checkValue.getErrMap()));
                    return this.checkValue.getErrMap();
                }
            }

            // The caller's FileUploadInfo is modified: its file list is replaced by the list of
            // server file ids, and that same object is returned under fileInfo.
            fileUploadInfo.setFileList(innerList);
            Map<String, Object> map = new HashMap<>();
            map.put("fileInfo", fileUploadInfo);
            map.put("returnCode", CommonConstant.RETURN_CODE_SUCCESS);
            map.put("returnMsg", "文件上传成功");
            return map;
        } else {
            // An empty or null list after the request passes validation yields an "err"-only map,
            // the same shape as in uploadBase64FileList.
            Map<String, Object> errMap = new HashMap<>();
            errMap.put("err", "请选择文件");
            logger.debug(JacksonUtil.toJSONString(errMap));
            return errMap;
        }
    }

    /**
     * 文件上传
     *
     * @param fileUploadInfo
     * @return
     * @throws SDKException
     */
    public Map<String, Object> fileUpload(FileUploadInfo fileUploadInfo) throws SDKException {
        // Plain upload entry point; pieces are posted to TransferFile and authenticated with
        // checkFileAuth.
        return fileUpload(fileUploadInfo, "/fileServer/TransferFile");
    }

    /**
     * Uploads one file from a path or URL in pieces of the size the authentication reply gives,
     * posting each to url. It returns the reply to the last piece, or the first failing reply or
     * error map.
     */
    private Map<String, Object> uploadFile(String filePath, String filename, String appId, String url) throws SDKException {
        Map<String, Object> body = new HashMap();
        logger.debug("正在进行身份认证....");
        Map<String, Object> object = null;
        CheckFileAuth authinfo = new CheckFileAuth();
        authinfo.setAppId(appId);
        authinfo.setFilemsgflag("101");
        authinfo.setFilename("/openfile/" + filename);
        InputStream stream = null;
        try {
            // A path starting with "http" is fetched with a GET request; anything else is opened
            // as a local file.
            if (filePath.startsWith("http")) {
                URL fileUrl = new URL(filePath);
                HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
                conn.setReadTimeout(50000);
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(50000);
                // HttpURLConnection reports -1 when the response has no content length, and that
                // value is passed on as the declared length.
                authinfo.setFilecontlen(String.valueOf(conn.getContentLength()));
                // A non-200 status returns GET_FILE_FAILED before any authentication request is
                // made.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    body.put("returnCode", ErrorCode.GET_FILE_FAILED);
                    body.put("returnMsg", "远程文件获取失败");
                    return body;
                }

                stream = conn.getInputStream();
            } else {
                File file = new File(filePath);
                // File.length gives 0 for a missing file; FileInputStream then throws
                // FileNotFoundException, which the catch below turns into FILE_UPLOAD_FAILED.
                authinfo.setFilecontlen(String.valueOf(file.length()));
                stream = new FileInputStream(file);
            }

            logger.debug("正在检查文件....");
            if (stream == null) {
                body.put("returnCode", ErrorCode.FILE_NOT_EXIST_EXCEPTION);
                body.put("returnMsg", "文件不存在");
                return body;
            } else {
                //根据接口选择认证方式
                if ("/fileServer/TransferFileVedio".equals(url)) {
                    object = HttpFileAuth.getInstance().checkVedioFileAuth(authinfo);
                } else if ("/fileServer/TransferFilePlus".equals(url)) {
                    authinfo.setFilecontlen(null);
                    object = HttpFileAuth.getInstance().checkFileAuthPlus(authinfo);
                } else {
                    authinfo.setFilecontlen(null);
                    object = HttpFileAuth.getInstance().checkFileAuth(authinfo);
                }

                logger.debug("身份认证完毕");
                if (!CommonConstant.RETURN_CODE_SUCCESS.equals(JacksonUtil.getString(object, "returnCode"))) {
                    return object;
                } else {
                    logger.debug("身份认合法");
                    String flowid = JacksonUtil.getString(object, "flowid");
                    String sessionId = JacksonUtil.getString(object, "sessId");
                    String pieceSize = JacksonUtil.getString(object, "pieceSize");
                    // A missing or non-numeric pieceSize makes Integer.valueOf throw, and the
                    // catch below reports it as an upload failure.
                    int pieceLength = Integer.valueOf(pieceSize);
                    byte[] buffer = new byte[pieceLength];
                    int index = 0;
                    int rdLen = 0;

                    while (true) {
                        // Sized to the room left in the piece, so repeated short reads can fill
                        // buffer without ever writing past pieceLength.
                        byte[] oneBuffer = new byte[pieceLength - rdLen];
                        int len = stream.read(oneBuffer);
                        // Short reads are accumulated. With pieceSize 4, reads of 3 then 1 bytes
                        // give rdLen 3, loop again, then rdLen 4 and the piece is sent.
                        if (len != -1) {
                            System.arraycopy(oneBuffer, 0, buffer, rdLen, len);
                            rdLen += len;
                            if (rdLen < pieceLength) {
                                continue;
                            }
                        }

                        logger.debug("分片读取大小(" + rdLen + ")....");
                        // A piece shorter than pieceSize marks the end. With pieceSize 4 and a
                        // 10-byte file, pieces of 4, 4 and 2 bytes are sent, the last with islast
                        // "true". An 8-byte file sends two full pieces and then an empty final
                        // piece, because the next read returns -1 with rdLen 0; an empty file
                        // sends only that empty piece.
                        if (rdLen < pieceLength) {
                            body.put("islast", "true");
                            logger.debug("文件标志==true");
                            byte[] sendbuf = new byte[rdLen];
                            System.arraycopy(buffer, 0, sendbuf, 0, rdLen);
                            body.put("filecont", Base64Utils.encryptByBASE64(sendbuf));
                            body.put("md5", StringUtils.getContentMd5(sendbuf));
                        } else {
                            body.put("islast", "false");
                            logger.debug("文件标志==false");
                            body.put("filecont", Base64Utils.encryptByBASE64(buffer));
                            body.put("md5", StringUtils.getContentMd5(buffer));
                        }

                        // body is reused for every piece, and all of its keys are rewritten on
                        // each pass, so no value from the previous piece is sent again.
                        body.put("sessId", sessionId);
                        body.put("filecontlen", String.valueOf(rdLen));
                        body.put("fileindex", String.valueOf(index));
                        body.put("flowid", flowid);
                        body.put("appId", appId);
                        logger.debug("正在上传文件分片(" + index + ")....");
                        ++index;
                        Map<String, Object> map = this.sendPost(url, body, "GM_FILE");
                        // The success code means the server expects more; the next piece uses the
                        // new session id and reading restarts at the start of buffer.
                        if (CommonConstant.RETURN_CODE_SUCCESS.equals(map.get("returnCode"))) {
                            sessionId = (String) map.get("newSessId");
                            rdLen = 0;
                            continue;
                        }

                        // 666666 ends the upload; newSessId is stripped so the returned map
                        // carries only the result fields, such as fileid and filename, that
                        // fileUpload reads.
                        if ("666666".equals(map.get("returnCode"))) {
                            if (map.containsKey("newSessId")) {
                                map.remove("newSessId");
                            }

                            return map;
                        }

                        // Any other code is returned as the server sent it, without being
                        // rewritten.
                        return map;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure from opening, reading, authenticating or sending replaces the body with
            // FILE_UPLOAD_FAILED and the exception message.
            logger.error("异常==", e);
            body.clear();
            body.put("returnCode", ErrorCode.FILE_UPLOAD_FAILED);
            body.put("returnMsg", "文件上传失败" + e.getMessage());
            return body;
        } finally {
            // Closes the local or remote input stream on every path, including the early non-200
            // return.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    logger.error("未知异常==" + e.getCause());
                }
            }

        }
    }

    /**
     * 文件上传
     *
     * @param stream   文件流
     * @param filename 文件名
     * @return
     * @throws SDKException
     */
    public Map<String, Object> uploadFile(InputStream stream, String filename, String appId) throws SDKException {
        Map<String, Object> body = new HashMap();
        logger.debug("正在进行身份认证....");
        Map<String, Object> object = null;
        CheckFileAuth authinfo = new CheckFileAuth();
        authinfo.setAppId(appId);
        authinfo.setFilemsgflag("101");
        authinfo.setFilename("/openfile/" + filename);
        // Authentication runs before the stream is checked, without a content length, so a null
        // stream still costs one authentication request.
        object = HttpFileAuth.getInstance().checkFileAuth(authinfo);

        logger.debug("身份认证完毕");
        if (!CommonConstant.RETURN_CODE_SUCCESS.equals(JacksonUtil.getString(object, "returnCode"))) {
            return object;
        } else {
            logger.debug("身份认合法");
            String flowid = JacksonUtil.getString(object, "flowid");
            String sessionId = JacksonUtil.getString(object, "sessId");
            String pieceSize = JacksonUtil.getString(object, "pieceSize");

            logger.debug("正在检查文件....");
            // A null stream is reported only after authentication has succeeded; an authentication
            // failure is returned first.
            if (stream == null) {
                body.put("returnCode", ErrorCode.FILE_NOT_EXIST_EXCEPTION);
                body.put("returnMsg", "stream is null");
                return body;
            } else {
                try {
                    int pieceLength = Integer.valueOf(pieceSize);
                    byte[] buffer = new byte[pieceLength];
                    int index = 0;
                    int rdLen = 0;

                    while (true) {
                        byte[] oneBuffer = new byte[pieceLength - rdLen];
                        int len = stream.read(oneBuffer);
                        if (len != -1) {
                            System.arraycopy(oneBuffer, 0, buffer, rdLen, len);
                            rdLen += len;
                            if (rdLen < pieceLength) {
                                continue;
                            }
                        }

                        logger.debug("分片读取大小(" + rdLen + ")....");
                        if (rdLen < pieceLength) {
                            body.put("islast", "true");
                            logger.debug("文件标志==true");
                            byte[] sendbuf = new byte[rdLen];
                            System.arraycopy(buffer, 0, sendbuf, 0, rdLen);
                            body.put("filecont", Base64Utils.encryptByBASE64(sendbuf));
                            body.put("md5", StringUtils.getContentMd5(sendbuf));
                        } else {
                            body.put("islast", "false");
                            logger.debug("文件标志==false");
                            body.put("filecont", Base64Utils.encryptByBASE64(buffer));
                            body.put("md5", StringUtils.getContentMd5(buffer));
                        }

                        body.put("sessId", sessionId);
                        body.put("filecontlen", String.valueOf(rdLen));
                        body.put("fileindex", String.valueOf(index));
                        body.put("flowid", flowid);
                        body.put("appId", appId);
                        logger.debug("正在上传文件分片(" + index + ")....");
                        ++index;
                        // The endpoint is fixed here, unlike the path-based variant, which takes
                        // the URL from fileUpload.
                        object = this.sendPost("/fileServer/TransferFile", body, "GM_FILE");
                        if (CommonConstant.RETURN_CODE_SUCCESS.equals(JacksonUtil.getString(object, "returnCode"))) {
                            sessionId = JacksonUtil.getString(object, "newSessId");
                            rdLen = 0;
                            continue;
                        }

                        if ("666666".equals(JacksonUtil.getString(object, "returnCode"))) {
                            if (object.containsKey("newSessId")) {
                                object.remove("newSessId");
                            }

                            // The caller sees the success code for a finished upload, whereas
                            // fileUpload's path-based route keeps 666666.
                            object.put("returnCode", CommonConstant.RETURN_CODE_SUCCESS);
                            return object;
                        }

                        // The server's reply is discarded, so the caller gets FILE_UPLOAD_FAILED
                        // without the server's own message.
                        body.clear();
                        body.put("returnCode", ErrorCode.FILE_UPLOAD_FAILED);
                        body.put("returnMsg", "文件上传失败");
                        logger.debug(JacksonUtil.toJSONString(body));
                        return body;
                    }
                } catch (Exception e) {
                    logger.error("异常==", e);
                    body.clear();
                    body.put("returnCode", ErrorCode.FILE_UPLOAD_FAILED);
                    body.put("returnMsg", "文件上传失败" + e.getMessage());
                    logger.debug(JacksonUtil.toJSONString(body));
                    return body;
                } finally {
                    try {
                        // The caller's stream is closed here even on success, so the caller must
                        // not use it again afterwards.
                        stream.close();
                    } catch (IOException e) {
                        logger.error("未知异常==", e);
                    }

                }
            }
        }
    }

    /**
     * 文件查询
     *
     * @param fileName 文件名/系统生产的文件id
     * @return
     * @throws SDKException
     */
    public Map<String, Object> fileSearch(String fileName, String appId) throws SDKException {
        FileSearchInfo info = new FileSearchInfo();
        info.setFileName(fileName);
        info.setAppId(appId);
        return this.sendPost("/fileServer/SearchAndDown", info, "GM_FILE");
    }


    /**
     * Video upload; uploadFile selects checkVedioFileAuth for this endpoint and sends the measured
     * content length.
     */
    public Map<String, Object> transferFileVedio(FileUploadInfo fileUploadInfo) throws SDKException {
        return this.fileUpload(fileUploadInfo, "/fileServer/TransferFileVedio");
    }

    /**
     * 图像电子宝平台提交
     *
     * @param info
     * @return
     * @throws SDKException
     */
    public Map<String, Object> getImageAndIVPlatform(ImageAndIVPlatformInfo info) throws SDKException {
        boolean isPass = this.checkValue.check(ImageAndIVPlatformInfo.class, info);
        if (!isPass) {
            logger.debug(JacksonUtil.toJSONString(this.checkValue.getErrMap()));
            return this.checkValue.getErrMap();
        } else {
            BusinessInfo businessInfo = JacksonUtil.toJavaObject(info, BusinessInfo.class);
            Map<String, Object> body = new HashMap<>();
            // Each submission gets its own random 16-character flow id.
            body.put("flowId", StringUtils.getRandomString(16));
            body.put("businessMap", JacksonUtil.toJSONString(businessInfo));
            body.put("isIVPlatform", info.getIsIVPlatform());
            body.put("appId", info.getAppId());
            body.put("partnerId", info.getPartnerId());
            body.put("url", info.getUrl());
            body.put("fileName", info.getFileName());
            return this.sendPost("/fileServer/getImageAndIVPlatform", body, "GM_FILE");
        }
    }


    /**
     * 文件上传 plus 版
     *
     * @param fileUploadInfo
     * @return
     * @throws SDKException
     */
    public Map<String, Object> fileUploadPlus(FileUploadInfo fileUploadInfo) throws SDKException {
        return fileUpload(fileUploadInfo, "/fileServer/TransferFilePlus");
    }

    /**
     * 文件上传通知
     *
     * @param info
     * @return
     * @throws SDKException
     */
    public Map<String, Object> NotifyFileUpload(NotifyFileUploadInfo info) throws SDKException {
        boolean isPass = this.checkValue.check(NotifyFileUploadInfo.class, info);
        if (!isPass) {
            logger.debug(JacksonUtil.toJSONString(this.checkValue.getErrMap()));
            return this.checkValue.getErrMap();
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("flowId", StringUtils.getRandomString(16));
            body.put("appId", info.getAppId());
            body.put("fileId", info.getFileId());
            body.put("fileName", info.getFileName());
            return this.sendPost("/fileServer/NotifyFileUpload", body, "GM_FILE");
        }
    }

    /**
     * 上传文件到aws s3
     *
     * @param fileUploadInfo
     * @return
     * @throws SDKException
     */
    public Map<String, Object> uploadFileToS3FilePath(FileUploadInfo fileUploadInfo) throws SDKException {
        return fileUpload(fileUploadInfo, "/fileServer/UploadFileToS3FilePath");
    }

    /**
     * 上传文件到aws s3并解密接口
     *
     * @param fileUploadInfo
     * @return
     * @throws SDKException
     */
    public Map<String, Object> uploadDecryptFileToS3FilePath(FileUploadInfo fileUploadInfo) throws SDKException {
        return fileUpload(fileUploadInfo, "/fileServer/UploadDecryptFileToS3FilePath");
    }
}
