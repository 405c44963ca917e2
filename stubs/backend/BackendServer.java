// Stand-in for the app's HTTP server (its maker's backend, which can't be had here): a small
// in-memory server on the JDK's HttpServer, plus an OSS-style object store for uploads.
// There is no SMS gateway (codes are printed to stdout) and no AI (chat replies are plain
// stand-in texts made from the question). Settings and lists come from /backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    static final List<String> RECORD_TYPES = List.of("aunt", "dayRecord", "temperature", "weight", "makeLove",
            "pregnantTestPage", "inspectionReport", "customRecord");
    /** Parameters a record update never copies into a row: the common ones of every request and the row's own keys. */
    static final Set<String> COMMON = Set.of("pf", "pfVer", "man", "model", "verc", "ver", "lat", "lon", "net",
            "code", "fr", "tz", "ckey", "dno", "sid", "sign", "id", "userId", "localId", "opt");
    /** The field that makes a row the user's one row of these types: a custom record per type, a day record per day. */
    static final Map<String, String> ONE_PER = Map.of("customRecord", "type", "dayRecord", "dayTime");
    static final String JSON = "application/json;charset=utf-8";
    static final Map<String, String> CONTENT_TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg",
            "png", "image/png", "gif", "image/gif", "webp", "image/webp", "mp4", "video/mp4");

    /** An error answered as the envelope {errorCode, errorReason}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final JsonObject settings;
    final String bucket;
    final HttpServer server;
    final ExecutorService executor = Executors.newCachedThreadPool();
    long lastId = 10000;

    final Map<String, String> sessions = new HashMap<>();            // sid -> user id ("" = anonymous)
    final Map<String, JsonObject> users = new LinkedHashMap<>();     // user id -> BaseUser fields
    final Map<String, String> pendingCodes = new HashMap<>();        // phone -> unused code
    final Map<String, String> lastCodes = new HashMap<>();           // phone -> last code sent
    final Map<String, Map<String, List<JsonObject>>> records = new HashMap<>(); // user id -> type -> rows
    final Map<String, List<JsonObject>> chats = new HashMap<>();
    final Map<String, Set<String>> finishedTasks = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final List<String> testPushes = new ArrayList<>();
    final List<String> logs = new ArrayList<>();
    final Map<String, String> ossTokens = new HashMap<>();           // "bucket/key" -> security token
    final Map<String, byte[]> objects = new HashMap<>();             // "bucket/key" -> bytes

    BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            throw new IOException("/backend/data.json not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        settings = data.getAsJsonObject("settings");
        bucket = settings.get("bucket").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized String lastAuthCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Changes one of data.json's settings while running, e.g. the latest version on offer. */
    public synchronized void setSetting(String name, Object value) {
        settings.add(name, gson.toJsonTree(value));
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[backend] listening on " + backend.getUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/" + bucket + "/")) {
                oss(ex, path.substring(1));
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            String html = page(path, p);
            if (html != null) {
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(UTF_8));
                return;
            }
            JsonObject answer;
            try {
                answer = route(path, p);
            } catch (Fail f) {
                answer = fail(f.code, f.getMessage());
            } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
                answer = fail(1, "参数错误");
            }
            int status = answer == null ? 404 : 200;
            send(ex, status, JSON, gson.toJson(answer == null ? fail(404, "接口不存在") : answer).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, gson.toJson(fail(500, "服务器错误")).getBytes(UTF_8));
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "/api/device/activation": return withSid(ok(), newSid(""));
            case "/api/public/init": return init(p);
            case "/api/public/shareInfo": return absUrls(merge(ok(), data.getAsJsonObject("shareInfo")), "url");
            case "/api/public/addLog": return addLog(p);
            case "/api/public/getAliOss": return aliOss(p);
            case "/api/setting/versionUpdate": return versionUpdate(p);
            case "/api/user/send_auth_code": return sendAuthCode(p);
            case "/api/user/login": return phoneLogin(p);
            case "/api/user/thirdAuth": return thirdAuth(p);
            case "/api/user/getUser": return userAnswer(user(p));
            case "/api/user/editUser": return editUser(user(p), p);
            case "/api/user/menstrualPeriodSetting": return userAnswer(setInts(user(p), p, "avgMenses", "mensesCyc"));
            case "/api/user/setRemindDate": return setRemindDate(user(p), p);
            case "/api/user/bindPushToken": return bindPushToken(user(p), p);
            case "/api/user/bindThirdAuth": return bindThirdAuth(user(p), p);
            case "/api/user/unbindThirdAuth": return unbindThirdAuth(user(p), p);
            case "/api/user/testPush": return testPush(user(p));
            case "/api/user/logout": return logout(user(p), p);
            case "/api/user/logOff": return logOff(user(p));
            case "/api/chat/list": return list(chats.computeIfAbsent(id(user(p)), k -> new ArrayList<>()));
            case "/api/chat/create": return createChat(user(p), p);
            case "/api/integral/getTaskList": return taskList(user(p));
            case "/api/integral/finishTask": return finishTask(user(p), p);
            case "/api/product/getList": return productList(p);
            case "/api/order/create": throw new Fail(1, "支付未开通");
            case "/birthday_assistant/api/public/getAppList": return absUrls(list(data.getAsJsonArray("apps")), "url", "icon");
            default: break;
        }
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[1].equals("api") && RECORD_TYPES.contains(parts[2])) {
            return record(parts[2], parts[3], p);
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", 0);
        o.addProperty("errorReason", "");
        return o;
    }

    static JsonObject fail(int code, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorReason", reason);
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue().deepCopy());
        }
        return into;
    }

    static JsonObject withSid(JsonObject o, String sid) {
        o.addProperty("sid", sid);
        return o;
    }

    static JsonObject list(Iterable<? extends JsonElement> rows) {
        JsonArray array = new JsonArray();
        for (JsonElement row : rows) {
            array.add(row.deepCopy());
        }
        JsonObject o = ok();
        o.add("list", array);
        return o;
    }

    /** Makes the given url fields of the answer (or of each of its list rows) absolute when they start with "/". */
    JsonObject absUrls(JsonObject answer, String... keys) {
        List<JsonObject> targets = new ArrayList<>();
        if (answer.has("list")) {
            answer.getAsJsonArray("list").forEach(e -> targets.add(e.getAsJsonObject()));
        } else {
            targets.add(answer);
        }
        for (JsonObject t : targets) {
            for (String key : keys) {
                if (t.has(key) && t.get(key).getAsString().startsWith("/")) {
                    t.addProperty(key, getUrl() + t.get(key).getAsString());
                }
            }
        }
        return answer;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String newSid(String userId) {
        String sid = randomHex(16);
        sessions.put(sid, userId);
        return sid;
    }

    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The logged-in user of the request's sid, or null. */
    JsonObject currentUser(Map<String, String> p) {
        String userId = sessions.get(p.get("sid"));
        return empty(userId) ? null : users.get(userId);
    }

    JsonObject user(Map<String, String> p) {
        JsonObject u = currentUser(p);
        if (u == null) {
            throw new Fail(-1, "请先登录");
        }
        return u;
    }

    static JsonObject userAnswer(JsonObject user) {
        JsonObject o = merge(ok(), user);
        o.remove("password");
        return o;
    }

    JsonObject loginAnswer(JsonObject user) {
        return withSid(userAnswer(user), newSid(id(user)));
    }

    static JsonObject setInts(JsonObject target, Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.containsKey(key)) {
                target.addProperty(key, Integer.parseInt(p.get(key)));
            }
        }
        return target;
    }

    JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(field) && u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    JsonObject findOrCreateUser(String phone) {
        JsonObject u = findUser("phone", phone);
        if (u != null) {
            return u;
        }
        u = new JsonObject();
        u.addProperty("id", nextId());
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("phone", phone);
        for (String key : new String[] {"name", "avatarUrl", "summary", "qqToken", "weixinToken", "weixinUnionid"}) {
            u.addProperty(key, "");
        }
        for (String key : new String[] {"sex", "height", "vipLevel", "vipExpireAt", "integral"}) {
            u.addProperty(key, 0);
        }
        u.addProperty("mensesCyc", 28);
        u.addProperty("avgMenses", 5);
        u.addProperty("remindHour", -1);
        u.addProperty("remindMinute", -1);
        users.put(id(u), u);
        System.out.println("[backend] new user " + id(u) + " for " + phone);
        return u;
    }

    void checkAuthCode(String phone, String code) {
        if (empty(code) || !code.equals(pendingCodes.get(phone))) {
            throw new Fail(1, "验证码错误或已失效");
        }
        pendingCodes.remove(phone);
    }

    static String tokenField(String thirdType) {
        if ("qq".equals(thirdType)) {
            return "qqToken";
        } else if ("weixin".equals(thirdType)) {
            return "weixinToken";
        }
        throw new Fail(1, "不支持的第三方账号类型");
    }

    static void setThirdToken(JsonObject user, String thirdType, String openId, String unionid) {
        user.addProperty(tokenField(thirdType), openId);
        if ("weixin".equals(thirdType)) {
            user.addProperty("weixinUnionid", unionid == null ? "" : unionid);
        }
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject init(Map<String, String> p) {
        JsonObject o = ok();
        o.addProperty("auth", settings.get("auth").getAsBoolean());
        o.addProperty("imageCloudAddress", getUrl() + "/" + bucket + "/");
        JsonObject u = currentUser(p);
        if (u != null) {
            o.add("vipLevel", u.get("vipLevel"));
            o.add("vipExpireAt", u.get("vipExpireAt"));
        }
        return o;
    }

    JsonObject addLog(Map<String, String> p) {
        JsonObject u = currentUser(p);
        String line = (u == null ? "-" : id(u)) + " " + p.getOrDefault("operation", "");
        logs.add(line);
        System.out.println("[backend] log " + line);
        return ok();
    }

    JsonObject versionUpdate(Map<String, String> p) {
        JsonObject o = ok();
        int verc = Integer.parseInt(p.getOrDefault("verc", "0"));
        o.addProperty("hasNewVersion", verc < settings.get("versionCode").getAsInt());
        o.add("forceUpdate", settings.get("forceUpdate"));
        o.add("versionName", settings.get("versionName"));
        o.add("feature", settings.get("feature"));
        o.add("fileUrl", settings.get("fileUrl"));
        return absUrls(o, "fileUrl");
    }

    JsonObject sendAuthCode(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("\\d{11}")) {
            throw new Fail(1, "请输入正确的11位手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[backend] auth code for " + phone + ": " + code);
        JsonObject o = ok();
        o.addProperty("errorReason", "验证码已发送");
        return o;
    }

    JsonObject phoneLogin(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        checkAuthCode(phone, p.get("authCode"));
        return loginAnswer(findOrCreateUser(phone));
    }

    JsonObject thirdAuth(Map<String, String> p) {
        String thirdType = p.get("thirdType");
        String field = tokenField(thirdType);
        String openId = p.getOrDefault("openId", "");
        JsonObject u = openId.isEmpty() ? null : findUser(field, openId);
        if (u == null) {
            String phone = p.get("phone");
            if (empty(phone) || empty(p.get("authCode"))) {
                throw new Fail(-103, "请绑定手机号");
            }
            checkAuthCode(phone, p.get("authCode"));
            boolean isNew = findUser("phone", phone) == null;
            u = findOrCreateUser(phone);
            if (isNew) {
                for (String key : new String[] {"nickname", "avatarUrl"}) {
                    if (!empty(p.get(key))) {
                        u.addProperty(key, p.get(key));
                    }
                }
                setInts(u, p, "sex");
            }
            setThirdToken(u, thirdType, openId, p.get("weixinUnionid"));
        }
        return loginAnswer(u);
    }

    JsonObject editUser(JsonObject u, Map<String, String> p) {
        String phone = p.get("phone");
        JsonObject owner = empty(phone) ? null : findUser("phone", phone);
        if (owner != null && owner != u) {
            throw new Fail(1, "该手机号已被其他账号使用");
        }
        for (String key : new String[] {"nickname", "password", "avatarUrl", "summary", "phone"}) {
            if (p.containsKey(key)) {
                u.addProperty(key, p.get(key));
            }
        }
        return userAnswer(setInts(u, p, "sex", "height"));
    }

    JsonObject setRemindDate(JsonObject u, Map<String, String> p) {
        if (p.containsKey("remindDate")) {
            u.addProperty("remindDate", p.get("remindDate"));
        }
        JsonObject o = userAnswer(setInts(u, p, "remindHour", "remindMinute"));
        o.addProperty("errorReason", "设置成功");
        return o;
    }

    JsonObject bindPushToken(JsonObject u, Map<String, String> p) {
        pushTokens.put(id(u), p.getOrDefault("pushToken", "") + " " + p.getOrDefault("brand", ""));
        return ok();
    }

    JsonObject testPush(JsonObject u) {
        testPushes.add(id(u));
        System.out.println("[backend] test push asked by user " + id(u) + ", token " + pushTokens.get(id(u)));
        return ok();
    }

    JsonObject bindThirdAuth(JsonObject u, Map<String, String> p) {
        String thirdType = p.get("thirdType");
        String openId = p.getOrDefault("openId", "");
        if (openId.isEmpty()) {
            throw new Fail(1, "缺少第三方账号信息");
        }
        JsonObject owner = findUser(tokenField(thirdType), openId);
        if (owner != null && owner != u) {
            throw new Fail(1, "该第三方账号已绑定其他用户");
        }
        setThirdToken(u, thirdType, openId, p.get("weixinUnionid"));
        return userAnswer(u);
    }

    JsonObject unbindThirdAuth(JsonObject u, Map<String, String> p) {
        setThirdToken(u, p.get("thirdType"), "", "");
        return userAnswer(u);
    }

    JsonObject logout(JsonObject u, Map<String, String> p) {
        sessions.remove(p.get("sid"));
        return withSid(ok(), newSid(""));
    }

    JsonObject logOff(JsonObject u) {
        String userId = id(u);
        users.remove(userId);
        records.remove(userId);
        chats.remove(userId);
        finishedTasks.remove(userId);
        pushTokens.remove(userId);
        sessions.values().removeIf(userId::equals);
        System.out.println("[backend] user " + userId + " deleted");
        return withSid(ok(), newSid(""));
    }

    JsonObject createChat(JsonObject u, Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Fail(1, "请输入内容");
        }
        List<JsonObject> list = chats.computeIfAbsent(id(u), k -> new ArrayList<>());
        list.add(chat(id(u), "robot", content));
        JsonObject answer = chat("robot", id(u), "关于「" + content + "」：这是本机替身服务器的回复，此处没有AI。");
        list.add(answer);
        return merge(ok(), answer);
    }

    JsonObject chat(String sendId, String receiveId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("sendId", sendId);
        c.addProperty("receiveId", receiveId);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        return c;
    }

    JsonObject taskList(JsonObject u) {
        Set<String> done = finishedTasks.getOrDefault(id(u), Set.of());
        JsonObject o = list(data.getAsJsonArray("tasks"));
        for (JsonElement t : o.getAsJsonArray("list")) {
            t.getAsJsonObject().addProperty("finished", done.contains(t.getAsJsonObject().get("id").getAsString()));
        }
        return o;
    }

    JsonObject finishTask(JsonObject u, Map<String, String> p) {
        String taskId = p.getOrDefault("taskId", "");
        JsonObject task = null;
        for (JsonElement t : data.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(taskId)) {
                task = t.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new Fail(1, "任务不存在");
        }
        if (!finishedTasks.computeIfAbsent(id(u), k -> new HashSet<>()).add(taskId)) {
            throw new Fail(1, "任务已完成");
        }
        u.addProperty("integral", u.get("integral").getAsInt() + task.get("integral").getAsInt());
        return userAnswer(u);
    }

    JsonObject productList(Map<String, String> p) {
        JsonObject products = data.getAsJsonObject("products");
        String type = p.getOrDefault("type", "");
        return list(products.has(type) ? products.getAsJsonArray(type) : new JsonArray());
    }

    JsonObject aliOss(Map<String, String> p) {
        user(p);
        String fileName = p.getOrDefault("fileName", "");
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = p.getOrDefault("form", "") + "/" + randomHex(12) + ext.toLowerCase();
        JsonObject o = ok();
        o.addProperty("endpoint", getUrl());
        o.addProperty("bucket", bucket);
        o.addProperty("uploadFilename", key);
        o.addProperty("accessKeyId", "STS." + randomHex(8));
        o.addProperty("accessKeySecret", randomHex(16));
        o.addProperty("securityToken", randomHex(24));
        ossTokens.put(bucket + "/" + key, o.get("securityToken").getAsString());
        return o;
    }

    // ---------------------------------------------------------------- records

    JsonObject record(String type, String op, Map<String, String> p) {
        String userId = id(user(p));
        List<JsonObject> rows = records.computeIfAbsent(userId, k -> new HashMap<>())
                .computeIfAbsent(type, k -> new ArrayList<>());
        switch (op) {
            case "syncData":
                // A login sends the logged-out defaults of the custom records: the user's own stand.
                addRows(rows, userId, type, p.get("json"), !type.equals("customRecord"));
                return list(rows);
            case "createBatch":
                List<JsonObject> sent = addRows(rows, userId, type, p.get("json"), true);
                if (!type.equals("customRecord")) {
                    return list(sent);
                }
                // The whole list, in the order sent: the order the user gave the custom records.
                rows.removeAll(sent);
                rows.addAll(0, sent);
                return list(rows);
            case "update":
                updateRow(findRow(rows, p.get("id")), p);
                return ok();
            case "delete":
                rows.remove(findRow(rows, p.get("id")));
                return ok();
            default:
                return null;
        }
    }

    /**
     * Adds the sent rows and answers them in the order sent. A row for a type or day that the user
     * already has, where ONE_PER keeps one, updates that row, or without replace leaves it standing.
     */
    List<JsonObject> addRows(List<JsonObject> rows, String userId, String type, String json, boolean replace) {
        List<JsonObject> added = new ArrayList<>();
        if (empty(json) || json.isBlank()) {
            return added;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("localId");
            row.remove("id");
            row.addProperty("userId", userId);
            row.addProperty("opt", 0);
            JsonObject same = null;
            for (JsonObject old : rows) {
                if (ONE_PER.containsKey(type) && Objects.equals(old.get(ONE_PER.get(type)), row.get(ONE_PER.get(type)))) {
                    same = old;
                }
            }
            if (same == null) {
                row.addProperty("id", nextId());
                rows.add(row);
                same = row;
            } else if (replace) {
                merge(same, row);
            }
            added.add(same);
        }
        return added;
    }

    static JsonObject findRow(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (row.get("id").getAsString().equals(id)) {
                return row;
            }
        }
        throw new Fail(1, "记录不存在");
    }

    /** Sets each sent field: numbers and booleans keep their type; a field the row lacks is set as text when not empty. */
    static void updateRow(JsonObject row, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            JsonElement old = row.get(key);
            if (COMMON.contains(key)) {
                continue;
            } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                row.add(key, new JsonPrimitive(new BigDecimal(value)));
            } else if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
                row.addProperty(key, Boolean.parseBoolean(value));
            } else if (old != null || !value.isEmpty()) {
                row.addProperty(key, value);
            }
        }
    }

    // ---------------------------------------------------------------- pages

    String page(String path, Map<String, String> p) {
        if (path.equals("/api/web/vip")) {
            JsonObject u = currentUser(p);
            String nickname = u == null ? "" : u.get("nickname").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            String state = u == null ? "未登录，登录后可查看会员状态。"
                    : u.get("vipLevel").getAsInt() <= 0 ? nickname + "，你还不是会员。"
                    : nickname + "，会员等级 VIP" + u.get("vipLevel").getAsInt() + "，有效期至 "
                    + new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.get("vipExpireAt").getAsLong())) + "。";
            return html("会员中心", state + "</p><p>这是本机替身服务器的会员页面，此处不能付款开通会员。");
        }
        JsonObject pages = data.getAsJsonObject("pages");
        String name = path.startsWith("/app/") && path.endsWith(".html") ? path.substring(5, path.length() - 5) : "";
        if (!pages.has(name)) {
            return null;
        }
        JsonObject page = pages.getAsJsonObject(name);
        return html(page.get("title").getAsString(), page.get("body").getAsString());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    // ---------------------------------------------------------------- OSS object store

    /** Path-style object endpoint: PUT /bucket/key stores the bytes (with the token issued for that key), GET serves them. */
    void oss(HttpExchange ex, String object) throws IOException {
        String requestId = randomHex(12).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        if (ex.getRequestMethod().equals("PUT")) {
            // Only this header is compared, against the token issued for this exact key; the
            // Authorization signature is never checked, unlike OSS, which rejects a request whose
            // signature does not match the access key secret.
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            if (token == null || !token.equals(ossTokens.get(object))) {
                ossError(ex, 403, "AccessDenied", "The security token is invalid for this object.", requestId);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            objects.put(object, body);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                    md5.append(String.format("%02X", b));
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            System.out.println("[backend] stored object " + object + " (" + body.length + " bytes)");
            send(ex, 200, "application/octet-stream", new byte[0]);
        } else if (ex.getRequestMethod().equals("GET") && objects.containsKey(object)) {
            String ext = object.substring(object.lastIndexOf('.') + 1).toLowerCase();
            send(ex, 200, CONTENT_TYPES.getOrDefault(ext, "application/octet-stream"), objects.get(object));
        } else {
            ossError(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
        }
    }

    void ossError(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(UTF_8));
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ ((crc & 1) != 0 ? 0xC96C5795D7870F42L : 0);
            }
        }
        return ~crc;
    }
}
