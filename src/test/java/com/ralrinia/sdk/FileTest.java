/*
 * Tests RalriNiaFile mostly through upload-then-download round trips that compare downloaded bytes
 * with the bytes given. The cases are local files sized around Fixture.PIECE_SIZE, a file fetched
 * over HTTP, four other upload endpoints, and stream and base64-map uploads. They also cover
 * search by name or code, a download piece the SDK must refuse, image submission and upload
 * notification. The serve helper starts a loopback HttpServer that acts as a file source and, in
 * the refused-piece case, as a scripted server for a second appId.
 */
package com.ralrinia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bank.gateway.Credentials;

import com.ralrinia.sdk.file.RalriNiaFile;
import com.ralrinia.sdk.file.entity.FileListInfo;
import com.ralrinia.sdk.file.entity.FileListInfoInner;
import com.ralrinia.sdk.file.entity.FileUploadInfo;
import com.ralrinia.sdk.file.entity.ImageAndIVPlatformInfo;
import com.ralrinia.sdk.file.entity.NotifyFileUploadInfo;
import com.ralrinia.sdk.file.entity.UploadBase64FileListInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class FileTest {
    private static final String APP_ID = Fixture.APP_ID;
    private final RalriNiaFile files = fileClient();

    private static RalriNiaFile fileClient() {
        // Fixture.sdk() is called before getInstance, and its return value is not kept.
        Fixture.sdk();
        return RalriNiaFile.getInstance();
    }

    private static byte[] bytes(int length) {
        byte[] content = new byte[length];
        // Seeding Random with the length makes content repeatable: the same length always yields
        // the same bytes.
        new Random(length).nextBytes(content);
        return content;
    }

    private static FileListInfo entry(String name, String path) {
        FileListInfo info = new FileListInfo();
        info.setFileName(name);
        info.setFilePath(path);
        return info;
    }

    private static FileUploadInfo uploadInfo(FileListInfo... entries) {
        FileUploadInfo info = new FileUploadInfo();
        info.setAppId(APP_ID);
        // A mutable ArrayList is built, since setFileList stores the given list itself rather than
        // a copy.
        List<FileListInfo> list = new ArrayList<>();
        Collections.addAll(list, entries);
        info.setFileList(list);
        return info;
    }

    private static FileListInfo localFile(String name, byte[] content) throws Exception {
        // A fresh temporary directory per file lets it keep the exact name given without clashing
        // with other files.
        Path path = Files.createTempDirectory("upload").resolve(name);
        Files.write(path, content);
        return entry(name, path.toString());
    }

    private byte[] download(String fileIdOrName) throws Exception {
        // The target is a file that does not exist yet, inside a fresh directory.
        Path target = Files.createTempDirectory("download").resolve("file");
        Map<String, Object> result = files.downLoadFile(target.toString(), fileIdOrName, APP_ID);
        // The whole result is the failure message, so the returned code and details show if a
        // download fails.
        assertEquals(result.toString(), "000000", result.get("returnCode"));
        return Files.readAllBytes(target);
    }

    /**
     * The upload result lists the files it stored, in order; each downloads back as given.
     */
    private void assertRoundTrip(Map<String, Object> result, String[] names, byte[]... contents) throws Exception {
        assertEquals(result.toString(), "000000", result.get("returnCode"));
        // fileInfo must hold the FileUploadInfo whose entries are FileListInfoInner with codes, or
        // the cast below fails.
        List<FileListInfo> stored = ((FileUploadInfo) result.get("fileInfo")).getFileList();
        assertEquals(contents.length, stored.size());
        for (int i = 0; i < contents.length; i++) {
            assertEquals(names[i], stored.get(i).getFileName());
            // Each entry's code is downloaded and compared with the content at the same index, so
            // the order of the entries matters.
            assertArrayEquals(contents[i], download(((FileListInfoInner) stored.get(i)).getFileCode()));
        }
    }

    @Test
    public void fileUploadOfLocalFilesDownloadsBackIdentical() throws Exception {
        // One length is a multiple of Fixture.PIECE_SIZE and the other ends 500 bytes past one.
        byte[] several = bytes(2 * Fixture.PIECE_SIZE + 500);
        byte[] exact = bytes(2 * Fixture.PIECE_SIZE);
        Map<String, Object> result = files.fileUpload(uploadInfo(localFile("several.bin", several), localFile("exact.bin", exact)));
        assertRoundTrip(result, new String[]{"several.bin", "exact.bin"}, several, exact);
    }

    /**
     * A server of this machine that answers each path with its fixed bytes.
     */
    private static HttpServer serve(Map<String, byte[]> replies) throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (Map.Entry<String, byte[]> reply : replies.entrySet()) {
            // Each context replies 200 with the length known in advance; HttpServer matches a
            // context by path prefix.
            server.createContext(reply.getKey(), exchange -> {
                exchange.sendResponseHeaders(200, reply.getValue().length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.getValue());
                }
            });
        }
        server.start();
        return server;
    }

    @Test
    public void fileUploadOfHttpPathDownloadsBackIdentical() throws Exception {
        byte[] content = bytes(1500);
        HttpServer web = serve(Collections.singletonMap("/remote.bin", content));
        try {
            // The port chosen above reaches the loopback server just started, and the http prefix
            // marks this entry as a network path.
            String url = "http://127.0.0.1:" + web.getAddress().getPort() + "/remote.bin";
            assertRoundTrip(files.fileUpload(uploadInfo(entry("remote.bin", url))), new String[]{"remote.bin"}, content);
        } finally {
            // stop(0) closes the server at once, and being in finally it runs even when an
            // assertion fails.
            web.stop(0);
        }
    }

    @Test
    public void otherUploadEndpointsDownloadBackIdentical() throws Exception {
        byte[] content = bytes(1234);
        FileListInfo file = localFile("other.bin", content);
        String[] names = {"other.bin"};
        // The same local file goes to all four endpoints, and each must return the same result
        // shape as fileUpload.
        assertRoundTrip(files.fileUploadPlus(uploadInfo(file)), names, content);
        assertRoundTrip(files.transferFileVedio(uploadInfo(file)), names, content);
        assertRoundTrip(files.uploadFileToS3FilePath(uploadInfo(file)), names, content);
        assertRoundTrip(files.uploadDecryptFileToS3FilePath(uploadInfo(file)), names, content);
    }

    @Test
    public void uploadFileFromStream() throws Exception {
        // This call reports its code under fileid with a lower-case i, not under fileId.
        Map<String, Object> result = files.uploadFile(new ByteArrayInputStream(bytes(2100)), "stream.bin", APP_ID);
        assertEquals("000000", result.get("returnCode"));
        assertNotNull(result.get("fileid"));

        // A null stream gives 100012, the same code later expected for a file name that was never
        // uploaded.
        assertEquals("100012", files.uploadFile(null, "none.bin", APP_ID).get("returnCode"));
    }

    @Test
    public void uploadBase64FileList() throws Exception {
        Map<String, InputStream> streams = new LinkedHashMap<>();
        streams.put("a.txt", new ByteArrayInputStream("first".getBytes("UTF-8")));
        // A stream whose available() is less than its whole length.
        streams.put("b.txt", new SequenceInputStream(new ByteArrayInputStream("sec".getBytes("UTF-8")),
                new ByteArrayInputStream("ond".getBytes("UTF-8"))));
        UploadBase64FileListInfo info = new UploadBase64FileListInfo();
        info.setAppId(APP_ID);
        info.setFiles(streams);
        Map<String, Object> result = files.uploadBase64FileList(info);
        assertEquals("000000", result.get("returnCode"));
        // Entries come back as maps keyed by fileId, and the test requires entry 1 to be b.txt,
        // the second key in insertion order.
        List<?> stored = (List<?>) result.get("fileList");
        assertEquals(2, stored.size());
        // If only the bytes that available() reported had been read, the download would be "sec"
        // instead of "second".
        assertArrayEquals("second".getBytes("UTF-8"), download((String) ((Map<?, ?>) stored.get(1)).get("fileId")));

        info.setFiles(Collections.<String, InputStream>emptyMap());
        // With an empty map the result must be exactly the single err entry.
        assertEquals(Collections.singletonMap("err", "请选择文件"), files.uploadBase64FileList(info));
    }

    @Test
    public void fileSearchAndDownloadByName() throws Exception {
        byte[] content = bytes(900);
        Map<String, Object> uploaded = files.fileUpload(uploadInfo(localFile("searched.txt", content)));
        String fileCode = ((FileListInfoInner) ((FileUploadInfo) uploaded.get("fileInfo")).getFileList().get(0)).getFileCode();

        // Search by name and search by the returned code must both find the file, and the search
        // by code must return that same code.
        assertNotNull(files.fileSearch("searched.txt", APP_ID).get("fileId"));
        assertEquals(fileCode, files.fileSearch(fileCode, APP_ID).get("fileId"));
        // downLoadFile accepts a file name as well as a code.
        assertArrayEquals(content, download("searched.txt"));
        // A name never uploaded gives 100012 rather than an exception.
        Map<String, Object> missing = files.downLoadFile(Files.createTempFile("none", ".txt").toString(), "never.txt", APP_ID);
        assertEquals("100012", missing.get("returnCode"));
    }

    @Test
    public void downloadPieceWithWrongMd5IsRefused() throws Exception {
        Map<String, byte[]> replies = new LinkedHashMap<>();
        // The two scripted replies are the only paths this server answers: CheckUser succeeds with
        // session and flow ids, then TransferFile returns a single piece marked last with an md5
        // field the SDK is expected to refuse.
        replies.put("/fileServer/CheckUser", "{\"returnCode\":\"000000\",\"sessId\":\"s1\",\"flowid\":\"f1\"}".getBytes("UTF-8"));
        replies.put("/fileServer/TransferFile", ("{\"returnCode\":\"000000\",\"filecont\":\"cGllY2U=\",\"islast\":\"true\","
                + "\"md5\":\"00000000000000000000000000000000\"}").getBytes("UTF-8"));
        HttpServer bank = serve(replies);
        try {
            Path folder = Files.createTempDirectory("sdk-md5");
            // Credentials are issued into a new folder with this server's base URL, then the SDK
            // is re-initialised from that folder and reInit must return true.
            Credentials.issue("md5App", "md5-pwd", folder, "http://127.0.0.1:" + bank.getAddress().getPort());
            RalriNiaSDK sdk = Fixture.sdk();
            assertTrue(sdk.reInit(Fixture.initParam(folder)));
            // A token is set up front for md5App, since the scripted server answers only CheckUser
            // and TransferFile.
            sdk.setAccessToken("md5App", "token");

            Map<String, Object> result = files.downLoadFile(folder.resolve("piece").toString(), "fileId1", "md5App");
            // 100022 is the code expected when the piece is refused.
            assertEquals(result.toString(), "100022", result.get("returnCode"));
        } finally {
            bank.stop(0);
        }
    }

    private static ImageAndIVPlatformInfo imageInfo(String fileName) {
        ImageAndIVPlatformInfo info = new ImageAndIVPlatformInfo();
        info.setIdcardNo("110101199001011234");
        info.setUserId("U1");
        info.setIsIVPlatform("1");
        info.setAppId(APP_ID);
        info.setPartnerId("partner");
        info.setUrl("http://127.0.0.1/none");
        info.setFileName(fileName);
        return info;
    }

    @Test
    public void getImageAndIVPlatform() throws Exception {
        Map<String, Object> result = files.getImageAndIVPlatform(imageInfo("image.png"));
        assertEquals("000000", result.get("returnCode"));
        // Only the length of flowId is checked: its toString must be 16 characters, whatever its
        // content.
        assertEquals(16, result.get("flowId").toString().length());

        // An empty fileName fails its @Check, and the whole result must be just that err entry.
        assertEquals(Collections.singletonMap("err", "fileName不能为空"), files.getImageAndIVPlatform(imageInfo("")));
    }

    @Test
    public void notifyFileUpload() throws Exception {
        Map<String, Object> uploaded = files.uploadFile(new ByteArrayInputStream(bytes(10)), "notified.bin", APP_ID);
        NotifyFileUploadInfo info = new NotifyFileUploadInfo();
        info.setAppId(APP_ID);
        // The id is taken from fileid in the stream-upload result.
        info.setFileId((String) uploaded.get("fileid"));
        info.setFileName("notified.bin");
        assertEquals("000000", files.NotifyFileUpload(info).get("returnCode"));

        info.setFileId("unknown");
        // An unknown fileId gives 100012, the same code as the other missing-file cases here.
        assertEquals("100012", files.NotifyFileUpload(info).get("returnCode"));
    }

    @Test
    public void fileUploadWithEmptyPathIsRejectedBeforeSending() throws Exception {
        // The filePath message proves each list entry is checked too, not only FileUploadInfo's
        // own appId.
        assertEquals(Collections.singletonMap("err", "filePath不能为空"), files.fileUpload(uploadInfo(entry("empty.bin", ""))));
    }
}
