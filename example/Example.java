import com.ralrinia.sdk.RalriNiaSDK;
import com.ralrinia.sdk.entity.notifydownloadaccountsfile_out.NotifyDownloadAccountsFile_OUTInfo;
import com.ralrinia.sdk.entity.voucherverify_qx.VoucherVerify_QXInfo;
import com.ralrinia.sdk.http.entity.InitParam;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Initialises the SDK from the folder of a running gateway stand-in, makes the SDK's two API calls,
 * prints both results and shuts down.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args.length > 0 ? args[0] : "gateway-data");
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(folder.resolve("sdk.properties").toFile())) {
            config.load(in);
        }
        String appId = config.getProperty("open.sdk.appId");

        RalriNiaSDK sdk = RalriNiaSDK.getInstance();
        if (!sdk.init(new InitParam(folder.resolve("sdk.properties").toString(), folder.resolve("app.sm2").toString(),
                folder.resolve("bank.cer").toString()))) {
            throw new IllegalStateException("SDK init failed");
        }

        NotifyDownloadAccountsFile_OUTInfo notify = new NotifyDownloadAccountsFile_OUTInfo();
        notify.setBatchId("batch-001");
        notify.setSettleFileId("settle-001");
        notify.setInvalidFileId("invalid-001");
        notify.setSupplierId("supplier-001");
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

        sdk.getHttpClientManager().shutdown();
    }
}
