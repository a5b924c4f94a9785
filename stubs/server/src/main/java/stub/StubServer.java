// Stand-in for the app's server (its real host cannot be had here): a small HTTP server on this
// machine that answers every ApiService endpoint in the server's JSON envelope
// {error_code, error_message, data}. Sign-in is a stand-in too: it makes a 4-digit code per phone
// and prints it ("[stub] SMS code for <phone>: <code>") for the tester. Translation, OCR and speech
// are plain stand-ins computed from the input (image size, audio length, languages); the result
// image is the upload served back and the TTS url plays the uploaded audio back as WAV.
// Run: java -cp <test class path> stub.StubServer [port]
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class StubServer {
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Per user id: history rows, oldest first. */
    private final Map<Object, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    /** Per group id: the chats of a dialogue, oldest first. */
    private final Map<Integer, List<Map<String, Object>>> groups = new ConcurrentHashMap<>();
    private final Map<Integer, Object> groupOwners = new ConcurrentHashMap<>();
    /** Per user id: feedback records. */
    private final Map<Object, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();
    private int nextId = 1;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        stub.start();
        System.out.println("[stub] serving " + stub.baseUrl());
    }

    public void start() {
        server.start();
    }

    /** The url to give the app as its base url (system property yzm.api.base). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code sent to [phone], as the tester reads it from the log. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Adds a feedback record for the user with this phone, as the tester would. */
    public synchronized void addFeedback(String phone, String content) {
        Map<String, Object> user = usersByPhone.get(phone);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", nextId++);
        record.put("content_other", content);
        record.put("created_at_stamp", System.currentTimeMillis() / 1000);
        feedback.computeIfAbsent(user.get("id"), k -> new ArrayList<>()).add(0, record);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                    path.endsWith(".wav") ? "audio/wav" : "image/jpeg");
            return;
        }
        Object answer;
        try {
            answer = route(path, exchange, body);
        } catch (StubError e) {
            answer = envelope(e.code, e.getMessage(), null);
        }
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private Object route(String path, HttpExchange exchange, byte[] body) {
        switch (path) {
            case "/common/send_code_check":
                return sendCode(json(body));
            case "/common/login/phone/v2":
                return login(json(body));
            case "/video/ai/authTranslateByPicture":
                return translatePicture(user(exchange), multipart(exchange, body));
            case "/video/ai/getTranslateHistory":
                return historyList(user(exchange), json(body));
            case "/video/ai/authGetTranslateByVoiceGroup":
                return newGroup(user(exchange));
            case "/video/ai/authTranslateByVoice":
                return translateVoice(user(exchange), json(body));
            case "/video/ai/authTranslateByVoiceDelete":
                return deleteChat(user(exchange), json(body));
            case "/video/ai/getTranslateHistoryDetail":
                return historyDetail(user(exchange), json(body));
            case "/user/feedback/list":
                return envelope(0, "", Map.of("list", feedback.getOrDefault(user(exchange).get("id"), List.of())));
            default:
                throw new StubError(404, "no such endpoint: " + path);
        }
    }

    private Map<String, Object> sendCode(JsonObject req) {
        String phone = string(req, "phone");
        if (!phone.matches("\\d{11}")) {
            throw new StubError(400, "手机号格式错误");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        return envelope(0, "", null);
    }

    private Map<String, Object> login(JsonObject req) {
        String phone = string(req, "phone");
        String code = string(req, "code");
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new StubError(400, "验证码错误");
        }
        codes.remove(phone);
        Map<String, Object> user = usersByPhone.computeIfAbsent(phone, p -> {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", nextId++);
            u.put("avatar", "");
            u.put("nick_name", "用户" + p.substring(7));
            u.put("phone", p);
            u.put("invitation_code", Integer.toString(random.nextInt(1 << 20), 36));
            return u;
        });
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.put("token", token);
        usersByToken.put(token, user);
        return envelope(0, "", user);
    }

    private Map<String, Object> translatePicture(Map<String, Object> user, Map<String, Part> form) {
        Part image = form.get("image");
        if (image == null || image.data.length == 0) {
            throw new StubError(400, "请上传图片");
        }
        String from = form.containsKey("from") ? form.get("from").text() : "auto";
        String to = form.containsKey("to") ? form.get("to").text() : "zh";
        int type = form.containsKey("translate_type") ? Integer.parseInt(form.get("translate_type").text()) : 1;
        BufferedImage decoded;
        try {
            decoded = ImageIO.read(new ByteArrayInputStream(image.data));
        } catch (IOException e) {
            decoded = null;
        }
        if (decoded == null) {
            throw new StubError(400, "无法识别的图片");
        }
        int id = nextId++;
        String name = "pic_" + id + ".jpg";
        files.put(name, image.data);
        String url = baseUrl() + "files/" + name;
        String src = "图片 " + decoded.getWidth() + "x" + decoded.getHeight() + " 的文字（" + from + "）";
        String dst = "[" + to + "] " + src;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("src", src);
        line.put("dst", dst);
        line.put("rect", "0 0 " + decoded.getWidth() + " " + decoded.getHeight());
        line.put("lineCount", 1);
        line.put("points", List.of(Map.of("x", 0, "y", 0), Map.of("x", decoded.getWidth(), "y", decoded.getHeight())));
        line.put("erasedImg", url);
        line.put("pasteImg", url);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("from", from);
        result.put("to", to);
        result.put("content", List.of(line));
        result.put("sumSrc", src);
        result.put("sumDst", dst);
        result.put("pasteImg", url);
        result.put("created_at_unix", now());
        addHistory(user, type, gson.toJson(Map.of("image", url)), gson.toJson(result), 1, id);
        return envelope(0, "", result);
    }

    private Map<String, Object> newGroup(Map<String, Object> user) {
        int groupId = nextId++;
        groups.put(groupId, new ArrayList<>());
        groupOwners.put(groupId, user.get("id"));
        return envelope(0, "", Map.of("group_id", groupId));
    }

    private Map<String, Object> translateVoice(Map<String, Object> user, JsonObject req) {
        int groupId = req.has("group_id") ? req.get("group_id").getAsInt() : 0;
        List<Map<String, Object>> chats = groups.get(groupId);
        if (chats == null || !user.get("id").equals(groupOwners.get(groupId))) {
            throw new StubError(400, "对话不存在");
        }
        byte[] pcm = Base64.getDecoder().decode(string(req, "voice"));
        if (pcm.length == 0) {
            throw new StubError(400, "没有识别到语音");
        }
        String from = string(req, "from");
        String to = string(req, "to");
        double seconds = pcm.length / 32000.0;
        int chatId = nextId++;
        String ttsName = "tts_" + chatId + ".wav";
        files.put(ttsName, wav(pcm));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("source", String.format("%.1f秒的语音（%s）", seconds, from));
        result.put("target", String.format("[%s] %.1f秒的语音（%s）", to, seconds, from));
        result.put("target_tts", baseUrl() + "files/" + ttsName);
        result.put("created_at_unix", now());
        result.put("translate_chat_id", chatId);
        result.put("chat_type", string(req, "chat_type"));
        chats.add(result);
        // The group keeps its pair as left/right: a right-hand turn (chat_type 1) is sent the other way round.
        boolean rightHand = "1".equals(string(req, "chat_type"));
        Map<String, Object> dialogueReq = new LinkedHashMap<>();
        dialogueReq.put("from", rightHand ? to : from);
        dialogueReq.put("to", rightHand ? from : to);
        dialogueReq.put("group_id", groupId);
        dialogueReq.put("chat_type", string(req, "chat_type"));
        List<Map<String, Object>> rows = history.computeIfAbsent(user.get("id"), k -> new ArrayList<>());
        rows.removeIf(row -> Integer.valueOf(groupId).equals(row.get("group")));
        addHistory(user, 2, gson.toJson(dialogueReq), gson.toJson(result), chats.size(), groupId);
        return envelope(0, "", result);
    }

    private Map<String, Object> deleteChat(Map<String, Object> user, JsonObject req) {
        int chatId = req.get("translate_chat_id").getAsInt();
        for (Map.Entry<Integer, List<Map<String, Object>>> group : groups.entrySet()) {
            if (user.get("id").equals(groupOwners.get(group.getKey()))
                    && group.getValue().removeIf(chat -> Integer.valueOf(chatId).equals(chat.get("translate_chat_id")))) {
                for (Map<String, Object> row : history.getOrDefault(user.get("id"), List.of())) {
                    if (group.getKey().equals(row.get("group"))) {
                        row.put("total", group.getValue().size());
                    }
                }
                return envelope(0, "", null);
            }
        }
        throw new StubError(400, "记录不存在");
    }

    private Map<String, Object> historyList(Map<String, Object> user, JsonObject req) {
        int type = req.has("translate_type") ? req.get("translate_type").getAsInt() : 0;
        int page = req.has("page") ? req.get("page").getAsInt() : 1;
        int size = req.has("page_size") ? req.get("page_size").getAsInt() : 20;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = history.getOrDefault(user.get("id"), List.of());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type == 0 || Integer.valueOf(type).equals(all.get(i).get("translate_type"))) {
                rows.add(all.get(i));
            }
        }
        int start = Math.min(rows.size(), (page - 1) * size);
        return envelope(0, "", Map.of("list", rows.subList(start, Math.min(rows.size(), start + size))));
    }

    private Map<String, Object> historyDetail(Map<String, Object> user, JsonObject req) {
        int groupId = req.get("group_id").getAsInt();
        List<Map<String, Object>> chats = groups.get(groupId);
        if (chats == null || !user.get("id").equals(groupOwners.get(groupId))) {
            throw new StubError(400, "对话不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> chat : chats) {
            Map<String, Object> dialogueReq = new LinkedHashMap<>();
            dialogueReq.put("group_id", groupId);
            dialogueReq.put("chat_type", chat.get("chat_type"));
            dialogueReq.put("from", "");
            dialogueReq.put("to", "");
            rows.add(row(user, 2, gson.toJson(dialogueReq), gson.toJson(chat), 1, groupId, (Integer) chat.get("translate_chat_id")));
        }
        return envelope(0, "", Map.of("list", rows));
    }

    /** A dialogue's row has the group's id, which the app asks the detail for. */
    private void addHistory(Map<String, Object> user, int type, String req, String response, int total, int group) {
        int id = type == 2 ? group : nextId++;
        history.computeIfAbsent(user.get("id"), k -> new ArrayList<>()).add(row(user, type, req, response, total, group, id));
    }

    private Map<String, Object> row(Map<String, Object> user, int type, String req, String response, int total, int group, int id) {
        long now = now();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now * 1000));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("app_id", 1);
        row.put("uid", user.get("id"));
        row.put("translate_type", type);
        row.put("req", req);
        row.put("response", response);
        row.put("total", total);
        row.put("created_at", time);
        row.put("created_at_unix", now);
        row.put("updated_at", time);
        row.put("group", group);
        return row;
    }

    private Map<String, Object> user(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> user = auth != null && auth.startsWith("Bearer ") ? usersByToken.get(auth.substring(7)) : null;
        if (user == null) {
            throw new StubError(400, "请先登录");
        }
        return user;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("error_code", code);
        map.put("error_message", message);
        map.put("data", data);
        return map;
    }

    private JsonObject json(byte[] body) {
        JsonObject object = body.length == 0 ? null : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return object != null ? object : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static byte[] wav(byte[] pcm) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(pcm);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        final byte[] data;

        Part(byte[] data) {
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headersStart = at + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] data = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                parts.put(name, new Part(data));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static final class StubError extends RuntimeException {
        final int code;

        StubError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
