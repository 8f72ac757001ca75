/*
 * Stand-in for the bank's file server (it cannot be had here), on the gateway's server and tokens.
 * It does the real work: it opens sessions, checks each piece's order, flow id, MD5 and length,
 * stores files in memory and serves them back in pieces. Written from the SDK's rules read from
 * the other side; it does not call the SDK's classes.
 */
package bank.gateway;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The {@code /fileServer/...} services. Each session id serves one piece; every reply to a piece
 * carries the id of the next one (newSessId).
 */
final class FileServer {
    private static final String PLAIN = "CheckUser";
    private static final String PLUS = "CheckUserServerPlus";
    private static final String VIDEO = "CheckUserVedio";

    private final Gateway gateway;
    private final int pieceSize;
    /**
     * fileId to file, oldest first.
     */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, Transfer> sessions = new HashMap<>();

    FileServer(Gateway gateway, int pieceSize) {
        this.gateway = gateway;
        this.pieceSize = pieceSize;
    }

    private static final class StoredFile {
        final String name;
        final byte[] content;

        StoredFile(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    /**
     * An upload (kind: the check that opened it) or a download (file set) in progress.
     */
    private static final class Transfer {
        final String kind;
        final String flowid;
        final String name;
        final long announced;
        final StoredFile file;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
        int next;

        Transfer(String kind, String flowid, String name, long announced, StoredFile file, int next) {
            this.kind = kind;
            this.flowid = flowid;
            this.name = name;
            this.announced = announced;
            this.file = file;
            this.next = next;
        }
    }

    synchronized Map<String, Object> reply(String path, Headers headers, Map<String, Object> body) throws Exception {
        String appId = text(body, "appID");
        Map<String, Object> reply = gateway.checkToken(appId, body.containsKey("token") ? text(body, "token") : text(body, "accessToken"));
        if (reply != null) {
            return reply;
        }
        String service = path.substring("/fileServer/".length());
        switch (service) {
            case PLAIN:
            case PLUS:
                return check(service, body);
            case VIDEO:
                return session(new Transfer(VIDEO, text(body, "flowid"), text(body, "filename"),
                        Long.parseLong(text(body, "filecontlen")), null, 0), true);
            case "TransferFile":
            case "UploadFileToS3FilePath":
            case "UploadDecryptFileToS3FilePath":
                return piece(service, PLAIN, body);
            case "TransferFilePlus":
                return piece(service, PLUS, body);
            case "TransferFileVedio":
                return piece(service, VIDEO, body);
            case "SearchAndDown":
                return search(text(body, "fileName"));
            case "outerFileUpload":
                return outerFileUpload(text(body, "fileList"));
            case "getImageAndIVPlatform":
                return imageAndIVPlatform(body);
            case "NotifyFileUpload":
                StoredFile file = files.get(text(body, "fileId"));
                return file != null && file.name.equals(text(body, "fileName")) ? Gateway.plain(Gateway.SUCCESS, "success")
                        : Gateway.plain("100012", "no such file");
            default:
                return Gateway.plain("100034", "no such service: " + service);
        }
    }

    /**
     * Flag 101 opens an upload session, 102 a download session of a stored file.
     */
    private Map<String, Object> check(String kind, Map<String, Object> body) {
        String flag = text(body, "filemsgflag");
        if ("102".equals(flag)) {
            StoredFile file = files.get(text(body, "fileid"));
            return file == null ? Gateway.plain("100012", "no such file")
                    : session(new Transfer("download", text(body, "flowid"), file.name, -1, file, 1), false);
        }
        return "101".equals(flag) ? session(new Transfer(kind, text(body, "flowid"), text(body, "filename"), -1, null, 0), true)
                : Gateway.plain("100029", "unknown filemsgflag: " + flag);
    }

    private Map<String, Object> session(Transfer transfer, boolean upload) {
        Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "success");
        reply.put("sessId", newSession(transfer));
        if (upload) {
            reply.put("pieceSize", String.valueOf(pieceSize));
        }
        return reply;
    }

    private String newSession(Transfer transfer) {
        String sessId = Gateway.randomText(24);
        sessions.put(sessId, transfer);
        return sessId;
    }

    private Map<String, Object> piece(String service, String kind, Map<String, Object> body) throws Exception {
        Transfer transfer = sessions.remove(text(body, "sessId"));
        String fault = transfer == null ? "unknown session"
                : !transfer.flowid.equals(text(body, "flowid")) ? "wrong flowid"
                : !String.valueOf(transfer.next).equals(text(body, "fileindex")) ? "wrong fileindex"
                : transfer.file != null && !"TransferFile".equals(service) ? "download session"
                : transfer.file == null && !kind.equals(transfer.kind) ? "session opened by another check" : null;
        if (fault != null) {
            return Gateway.plain("100029", fault);
        }
        int index = transfer.next++;
        return transfer.file != null ? download(transfer, index) : upload(transfer, body);
    }

    private Map<String, Object> upload(Transfer transfer, Map<String, Object> body) throws Exception {
        byte[] piece = Base64.getDecoder().decode(text(body, "filecont"));
        if (!String.valueOf(piece.length).equals(text(body, "filecontlen")) || !md5(piece).equalsIgnoreCase(text(body, "md5"))) {
            return Gateway.plain("100029", "piece length or md5 does not match");
        }
        transfer.content.write(piece);
        if (!"true".equals(text(body, "islast"))) {
            Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "piece received");
            reply.put("newSessId", newSession(transfer));
            return reply;
        }
        if (transfer.announced >= 0 && transfer.content.size() != transfer.announced) {
            return Gateway.plain("100029", "file length differs from the announced " + transfer.announced);
        }
        String name = transfer.name.replaceFirst("^/openfile/", "");
        Map<String, Object> reply = Gateway.plain("666666", "file stored");
        reply.put("fileid", store(name, transfer.content.toByteArray()));
        reply.put("filename", name);
        return reply;
    }

    /**
     * Piece index (from 1) of the stored file; the last one may be empty.
     */
    private Map<String, Object> download(Transfer transfer, int index) throws Exception {
        byte[] content = transfer.file.content;
        int from = Math.min((index - 1) * pieceSize, content.length);
        int to = Math.min(from + pieceSize, content.length);
        byte[] piece = Arrays.copyOfRange(content, from, to);
        Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "success");
        reply.put("filecont", Base64.getEncoder().encodeToString(piece));
        reply.put("md5", md5(piece));
        reply.put("islast", String.valueOf(to >= content.length));
        reply.put("newSessId", newSession(transfer));
        return reply;
    }

    /**
     * The file with that id, or the latest file of that name.
     */
    private Map<String, Object> search(String fileName) {
        String fileId = null;
        for (Map.Entry<String, StoredFile> entry : files.entrySet()) {
            if (entry.getKey().equals(fileName) || entry.getValue().name.equals(fileName)) {
                fileId = entry.getKey();
            }
        }
        if (fileId == null) {
            return Gateway.plain("100012", "no file named or with id " + fileName);
        }
        Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "success");
        reply.put("fileId", fileId);
        return reply;
    }

    private Map<String, Object> outerFileUpload(String fileList) throws Exception {
        List<Map<String, Object>> stored = new ArrayList<>();
        for (Map<String, Object> file : Gateway.JSON.readValue(fileList, new TypeReference<List<Map<String, Object>>>() {
        })) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("fileName", file.get("fileName"));
            entry.put("fileId", store(text(file, "fileName"), Base64.getDecoder().decode(text(file, "fileContent"))));
            stored.add(entry);
        }
        Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "success");
        reply.put("fileList", stored);
        return reply;
    }

    /**
     * No image platform stands behind the stand-in: it only checks that businessMap is JSON.
     */
    private Map<String, Object> imageAndIVPlatform(Map<String, Object> body) {
        try {
            Gateway.JSON.readTree(text(body, "businessMap"));
        } catch (Exception e) {
            return Gateway.plain("100035", "businessMap is not JSON");
        }
        Map<String, Object> reply = Gateway.plain(Gateway.SUCCESS, "success");
        reply.put("flowId", body.get("flowId"));
        return reply;
    }

    private String store(String name, byte[] content) {
        String fileId = Gateway.randomText(20);
        files.put(fileId, new StoredFile(name, content));
        return fileId;
    }

    private static String md5(byte[] content) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null ? null : value.toString();
    }
}
