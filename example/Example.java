/*
 * Reads appId from sdk.properties in the folder named by the first argument, or gateway-data if
 * there is none. It then initialises the singleton SDK with that properties file plus app.sm2 and
 * bank.cer from the same folder, and makes two API calls with fixed sample fields. Next it writes
 * a temporary text file, uploads it and reads the file code from the upload info object the call
 * was given. It downloads by that code into a second temporary file and prints whether the bytes
 * match.
 */
import com.ralrinia.sdk.RalriNiaSDK;
import com.ralrinia.sdk.entity.notifydownloadaccountsfile_out.NotifyDownloadAccountsFile_OUTInfo;
import com.ralrinia.sdk.entity.voucherverify_qx.VoucherVerify_QXInfo;
import com.ralrinia.sdk.file.RalriNiaFile;
import com.ralrinia.sdk.file.entity.FileListInfo;
import com.ralrinia.sdk.file.entity.FileListInfoInner;
import com.ralrinia.sdk.file.entity.FileUploadInfo;
import com.ralrinia.sdk.http.entity.InitParam;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

/**
 * Initialises the SDK from the folder of a running gateway stand-in, makes the SDK's two API calls,
 * uploads a small file and downloads it again, prints the results and shuts down.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args.length > 0 ? args[0] : "gateway-data");
        Properties config = new Properties();
        // The properties are loaded here only to get appId; init below is handed the path of this
        // same file.
        try (InputStream in = new FileInputStream(folder.resolve("sdk.properties").toFile())) {
            config.load(in);
        }
        String appId = config.getProperty("open.sdk.appId");

        RalriNiaSDK sdk = RalriNiaSDK.getInstance();
        // A false result from init stops the run here, before any API or file call is made.
        if (!sdk.init(new InitParam(folder.resolve("sdk.properties").toString(), folder.resolve("app.sm2").toString(),
                folder.resolve("bank.cer").toString()))) {
            throw new IllegalStateException("SDK init failed");
        }

        NotifyDownloadAccountsFile_OUTInfo notify = new NotifyDownloadAccountsFile_OUTInfo();
        notify.setBatchId("batch-001");
        notify.setSettleFileId("settle-001");
        notify.setInvalidFileId("invalid-001");
        notify.setSupplierId("supplier-001");
        // Each request object carries the appId read from the properties above.
        notify.setAppId(appId);
        System.out.println("notifyDownloadAccountsFile_OUT: " + sdk.notifyDownloadAccountsFile_OUT(notify));

        VoucherVerify_QXInfo voucher = new VoucherVerify_QXInfo();
        voucher.setCardNo("6200000000000001");
        voucher.setCardPwd("card-pwd");
        voucher.setOrderNo("order-001");
        voucher.setOrderStatus("1");
        voucher.setOrderFace("100.00");
        voucher.setProductName("gift card");
        voucher.setOrderTime("20260101120000");
        voucher.setSupplierId("supplier-001");
        voucher.setTransId("trans-001");
        voucher.setCouponId("coupon-001");
        voucher.setAppId(appId);
        System.out.println("voucherVerify_QX: " + sdk.voucherVerify_QX(voucher));

        Path upload = Files.createTempFile("example", ".txt");
        Files.write(upload, "statement 2026-01-01: 100.00".getBytes(StandardCharsets.UTF_8));
        FileListInfo file = new FileListInfo();
        file.setFileName("statement.txt");
        file.setFilePath(upload.toString());
        FileUploadInfo uploadInfo = new FileUploadInfo();
        uploadInfo.setAppId(appId);
        uploadInfo.setFileList(Collections.singletonList(file));
        Map<String, Object> uploaded = RalriNiaFile.getInstance().fileUpload(uploadInfo);
        // The code is read from uploadInfo itself, not from the returned map; the cast throws
        // ClassCastException if the entry is still a plain FileListInfo.
        String fileCode = ((FileListInfoInner) uploadInfo.getFileList().get(0)).getFileCode();
        System.out.println("fileUpload: " + uploaded + ", fileCode=" + fileCode);

        Path download = Files.createTempFile("example", ".download");
        // Java evaluates left to right, so downLoadFile has written the target before readAllBytes
        // reads it for the comparison.
        System.out.println("downLoadFile: " + RalriNiaFile.getInstance().downLoadFile(download.toString(), fileCode, appId)
                + ", same bytes: " + Arrays.equals(Files.readAllBytes(upload), Files.readAllBytes(download)));

        // The HTTP client manager is shut down only after every API and file call in this run.
        sdk.getHttpClientManager().shutdown();
    }
}
