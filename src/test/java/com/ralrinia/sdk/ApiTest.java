/*
 * Exercises the SDK's API calls through the SDK and gateway that Fixture provides. The tests cover
 * echoed fields for the two typed calls and token replacement after a stale token. They also cover
 * sendPost on named, unknown and null channels, sealing and opening notices in both directions,
 * and rejection of appIds that were never initialised.
 */
package com.ralrinia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrinia.sdk.entity.notifydownloadaccountsfile_out.NotifyDownloadAccountsFile_OUTInfo;
import com.ralrinia.sdk.entity.querybalance.QueryBalanceInfo;
import com.ralrinia.sdk.entity.voucherverify_qx.VoucherVerify_QXInfo;
import com.ralrinia.sdk.utils.JacksonUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ApiTest {
    private final RalriNiaSDK sdk = Fixture.sdk();

    private static NotifyDownloadAccountsFile_OUTInfo notifyInfo(String appId) {
        NotifyDownloadAccountsFile_OUTInfo info = new NotifyDownloadAccountsFile_OUTInfo();
        info.setBatchId("B1");
        info.setSettleFileId("S1");
        info.setInvalidFileId("I1");
        info.setSupplierId("P1");
        info.setAppId(appId);
        return info;
    }

    /**
     * Requires returnCode 000000, printing the whole reply on failure, then turns data into a Map
     * with JacksonUtil.toMap, whether it holds a JSON string or an object.
     */
    private static Map<String, Object> data(Map<String, Object> reply) {
        assertEquals(reply.toString(), "000000", reply.get("returnCode"));
        return JacksonUtil.toMap(reply.get("data"));
    }

    @Test
    public void notifyDownloadAccountsFileFetchesTokenAndEchoesFields() throws Exception {
        Map<String, Object> data = data(sdk.notifyDownloadAccountsFile_OUT(notifyInfo(Fixture.APP_ID)));
        assertEquals("B1", data.get("batchId"));
        assertEquals("S1", data.get("settleFileId"));
        assertEquals("I1", data.get("invalidFileId"));
        assertEquals("P1", data.get("supplierId"));
        // data must hold exactly the four fields set, so appId is not echoed back.
        assertEquals(4, data.size());
        // The call must also have stored an id token for this appId.
        assertNotNull(sdk.getConfigManager().getConfig(Fixture.APP_ID).getIdToken());
    }

    @Test
    public void voucherVerifyEchoesItsElevenFields() throws Exception {
        Map<String, Object> fields = new HashMap<>();
        for (String name : new String[]{"cardNo", "cardPwd", "orderNo", "orderStatus", "orderFace", "productName",
                "orderTime", "supplierId", "transId", "couponId"}) {
            // Each value is its own name plus -v, for example cardNo-v, so a swapped field shows
            // up as a mismatch.
            fields.put(name, name + "-v");
        }
        // appId goes only into the input map; the expected map omits it, so data must echo exactly
        // the ten other fields.
        Map<String, Object> all = new HashMap<>(fields);
        all.put("appId", Fixture.APP_ID);
        VoucherVerify_QXInfo info = JacksonUtil.toJavaObject(all, VoucherVerify_QXInfo.class);

        assertEquals(fields, data(sdk.voucherVerify_QX(info)));
    }

    @Test
    public void staleTokenIsReplacedByOneNewToken() throws Exception {
        sdk.notifyDownloadAccountsFile_OUT(notifyInfo(Fixture.APP_ID));
        String before = sdk.getConfigManager().getConfig(Fixture.APP_ID).getIdToken();
        // After overwriting the stored token, the next call must still succeed and leave a token
        // that is neither "stale" nor the one from before.
        sdk.setAccessToken(Fixture.APP_ID, "stale");

        assertEquals("B1", data(sdk.notifyDownloadAccountsFile_OUT(notifyInfo(Fixture.APP_ID))).get("batchId"));
        String after = sdk.getConfigManager().getConfig(Fixture.APP_ID).getIdToken();
        assertNotEquals("stale", after);
        assertNotEquals(before, after);
    }

    private static QueryBalanceInfo balance() {
        QueryBalanceInfo info = new QueryBalanceInfo();
        info.setMcht_no("M1");
        info.setAcct_no("A1");
        info.setAppId(Fixture.APP_ID);
        return info;
    }

    @Test
    public void coreAndServerChannelsEchoFields() {
        // coreGMNew returns the echoed fields under data, while serverGMNew returns them at the
        // top level of the reply.
        Map<String, Object> core = data(sdk.sendPost("/api/group/queryBalance", balance(), "coreGMNew"));
        assertEquals("M1", core.get("mcht_no"));
        assertEquals("A1", core.get("acct_no"));

        Map<String, Object> server = sdk.sendPost("/api/group/queryBalance", balance(), "serverGMNew");
        assertEquals(server.toString(), "000000", server.get("returnCode"));
        assertEquals("M1", server.get("mcht_no"));
        assertEquals("A1", server.get("acct_no"));
    }

    /**
     * With no strategy the body goes out bare, so the gateway's plain reply (no token) comes back.
     */
    @Test
    public void unknownOrNullChannelSendsBodyWithoutStrategy() {
        // An unknown channel name and null must both give the same reply code.
        for (String channel : new String[]{"noSuchChannel", null}) {
            Map<String, Object> reply = sdk.sendPost("/api/group/queryBalance", balance(), channel);
            assertEquals(reply.toString(), "010004", reply.get("returnCode"));
        }
    }

    @Test
    public void noticeDeOpensBankNoticeAndRejectsAlteredData() throws Exception {
        Map<String, Object> notice = new HashMap<>();
        notice.put("orderNo", "N1");
        notice.put("status", "paid");
        Map<String, Object> sealed = Fixture.GATEWAY.sealNotice(Fixture.APP_ID, notice);
        // The copy is taken before noticeDe sees sealed, so the tampered variant starts from the
        // untouched sealed map.
        Map<String, Object> altered = new HashMap<>(sealed);

        assertEquals(notice, JacksonUtil.toMap(sdk.noticeDe(Fixture.APP_ID, sealed).get("data")));

        // Prefixing A to data changes the sealed payload, and noticeDe must answer 110110 instead
        // of the notice.
        altered.put("data", "A" + altered.get("data"));
        assertEquals("110110", sdk.noticeDe(Fixture.APP_ID, altered).get("returnCode"));
    }

    @Test
    public void noticeEnSealsReplyThatBankOpens() throws Exception {
        Map<String, Object> reply = new HashMap<>();
        reply.put("returnCode", "000000");
        reply.put("orderNo", "N1");
        Map<String, Object> sealed = sdk.noticeEn(Fixture.APP_ID, reply);

        assertTrue(sealed.containsKey("sign"));
        // The gateway must open the sealed map back to exactly the original reply, so the added
        // sign is not part of the opened result.
        assertEquals(reply, Fixture.GATEWAY.openMessage(Fixture.APP_ID, sealed));
    }

    @Test
    public void callsWithoutInitialisedAppIdAreRejected() throws Exception {
        // A null appId and one never passed to init both give 100031.
        assertEquals("100031", sdk.notifyDownloadAccountsFile_OUT(notifyInfo(null)).get("returnCode"));
        assertEquals("100031", sdk.notifyDownloadAccountsFile_OUT(notifyInfo("neverInitialised")).get("returnCode"));
    }
}
