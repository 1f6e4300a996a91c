/*
 * Serves every request through one handler. The handler parses a request into a Req, then, holding
 * the instance lock, either returns a body under files/ or routes an api/ call, and wraps the
 * result in the JSON envelope. Students, sessions and uploads are held only in the seed JsonObject
 * and the two maps of this object, so starting a new JVM brings back the seed and forgets
 * everything sent since. A session is found by the raw Authorization header value, exactly as
 * login or register returned it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the university's REST server, which can't be had here.
 * It answers the endpoints under api/ that the app calls, from the seed file server/seed.json
 * (a class-path resource, or stubs/server/seed.json), keeps what it is sent in memory, and
 * serves the files it names under files/. Every answer is {"success", "message", "data"};
 * refusals are HTTP 4xx with the same envelope. "{host}" in the data becomes this server's URL.
 * Endpoints beyond ApiInterface: danhgiagiangvien, enroll/add.
 */
public class UtmServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> AUTH_PATHS = new HashSet<>(Arrays.asList("hososinhvien", "capnhathososinhvien",
            "thoikhoabieu", "dslichthi", "dsdiemthi", "chitiettracuuhocphi", "updateProfile", "changePass", "feedback",
            "updateDeviceToken", "getAllNumbersNewFeed", "notification-delete"));
    private static String localUrl;
    private static UtmServer local;

    private final JsonObject db;
    /**
     * No token is ever removed, so a session lasts until the JVM ends. Each login adds another
     * token for the same student, and the earlier ones stay valid.
     */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int uploadCount;

    private UtmServer(JsonObject seed) {
        db = seed;
    }

    /** Starts the server once per JVM on a free loopback port, points utm.host at it, returns it. */
    public static synchronized String startLocal() {
        if (localUrl == null) {
            // Started from a daemon thread so that its dispatcher thread is one too and the JVM can end.
            HttpServer[] server = new HttpServer[1];
            Thread starter = new Thread(() -> server[0] = start(0));
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (server[0] == null) throw new IllegalStateException("UTM stand-in server did not start");
            localUrl = "http://127.0.0.1:" + server[0].getAddress().getPort() + "/";
            System.setProperty("utm.host", localUrl);
        }
        return localUrl;
    }

    /** A stored field of a student, as this server holds it now ("" if unset): for tests. */
    public static String studentField(String userId, String key) {
        synchronized (local) {
            JsonObject st = local.student(userId);
            return st == null ? "" : str(st, key);
        }
    }

    /** A copy of what this server keeps under a key of its data (e.g. "dangky", "danhgia"): for tests. */
    public static JsonElement stored(String key) {
        synchronized (local) {
            return local.db.has(key) ? local.db.get(key).deepCopy() : new JsonArray();
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("UTM stand-in server on http://127.0.0.1:" + port + "/");
    }

    private static HttpServer start(int port) {
        try {
            UtmServer handler = new UtmServer(loadSeed());
            local = handler;
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", handler::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "utm-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        byte[] bytes;
        try (InputStream in = UtmServer.class.getResourceAsStream("seed.json")) {
            bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- request

    private static class Req {
        String method;
        List<String> path = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        List<Part> parts = new ArrayList<>();
        JsonElement json;
        String token;
    }

    private static class Part {
        String name;
        String filename;
        byte[] data;
    }

    private static class Answer {
        int code;
        boolean success;
        String message;
        JsonElement data;

        Answer(int code, boolean success, String message, JsonElement data) {
            this.code = code;
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            Req req = parse(ex);
            byte[] body;
            String type;
            int code;
            if (req.path.size() > 1 && req.path.get(0).equals("files")) {
                String name = String.join("/", req.path.subList(1, req.path.size()));
                type = contentType(name);
                synchronized (this) {
                    // Every path under files/ answers 200. A name that was never uploaded gets a
                    // body made up by makeFile from its extension, so a missing file is never
                    // reported.
                    body = uploads.containsKey(name) ? uploads.get(name) : makeFile(name);
                }
                code = 200;
            } else {
                Answer a;
                synchronized (this) {
                    a = req.path.size() > 1 && req.path.get(0).equals("api") ? route(req) : fail(404, "Không tìm thấy");
                }
                JsonObject env = new JsonObject();
                env.addProperty("success", a.success);
                env.addProperty("message", a.message);
                if (a.data != null) env.add("data", a.data);
                body = GSON.toJson(env).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
                code = a.code;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        for (String s : ex.getRequestURI().getPath().split("/")) {
            if (!s.isEmpty()) req.path.add(s);
        }
        req.token = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (body.length == 0) return req;
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (ct.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), req);
        } else if (ct.contains("json")) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return req;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] b, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int headEnd = indexOf(b, crlf2, start);
            if (headEnd < 0) break;
            int next = indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attr(head, "name");
            p.filename = attr(head, "filename");
            p.data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (p.filename == null) {
                req.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            } else {
                req.parts.add(p);
            }
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- endpoints

    private Answer route(Req req) {
        String name = req.path.get(1);
        String arg = req.path.size() > 2 ? req.path.get(2) : null;
        Map<String, String> p = req.params;
        switch (name) {
            case "gioithieu":
            case "lienhe":
                return ok(db.get(name));
            case "login": {
                JsonObject st = student(p.get("user_id"));
                if (st == null || !str(st, "password").equals(p.get("password"))) {
                    return fail(401, "Mã sinh viên hoặc mật khẩu không đúng");
                }
                if (p.containsKey("device_id")) st.addProperty("device_id", p.get("device_id"));
                return ok(auth(st, newToken(st)));
            }
            case "register":
                return register(p);
            case "checkPassword": {
                JsonObject st = student(p.get("user_id"));
                return ok(new JsonPrimitive(st != null && str(st, "password").equals(p.get("password"))));
            }
            case "dstintuc":
                return list(db.getAsJsonArray("tintuc"));
            case "chitiettt":
                return byId(db.getAsJsonArray("tintuc"), arg);
            case "timkiemtt":
                return list(filter(db.getAsJsonArray("tintuc"), arg, "name", "introtext"));
            case "dsthongbaohocphi":
                return list(db.getAsJsonArray("thongbaohocphi"));
            case "chitietthp":
                return byId(db.getAsJsonArray("thongbaohocphi"), arg);
            case "chitiettkb":
            case "chitietlt":
                return byId(db.getAsJsonArray("tepdinhkem"), arg);
            case "videos":
            case "daotaotructuyen":
            case "diadiem":
                return list(db.getAsJsonArray(name));
            case "dskhoa":
                return list(db.getAsJsonArray("khoa"));
            case "dsgiangvien":
                return list(db.getAsJsonArray("giangvien"));
            case "dscauhoi":
                return list(db.getAsJsonArray("cauhoi"));
            case "dshoidap":
                return list(db.getAsJsonArray("hoidap"));
            case "tracuudiemdauvaocaohoc":
                return list(filter(db.getAsJsonArray("diemdauvao"), p.get("keyword"), "ho_va_ten", "so_bao_danh"));
            case "send-question": {
                if (empty(p.get("content"))) return fail(400, "Nội dung câu hỏi không được để trống");
                JsonObject q = new JsonObject();
                q.addProperty("tel", p.get("tel"));
                q.addProperty("email", p.get("email"));
                q.addProperty("question", p.get("content"));
                q.addProperty("answer", "Câu hỏi đang chờ trả lời.");
                q.addProperty("created_at", now());
                q.addProperty("device_id", p.get("device_id"));
                db.getAsJsonArray("hoidap").add(q);
                return new Answer(200, true, "Gửi câu hỏi thành công, nhà trường sẽ trả lời sớm!", null);
            }
            case "notification-list": {
                JsonObject st = student(arg);
                JsonArray all = new JsonArray();
                if (st != null) all.addAll(st.getAsJsonArray("thongbao"));
                JsonArray hidden = st == null || !st.has("thongbao_chung_da_xoa") ? new JsonArray() : st.getAsJsonArray("thongbao_chung_da_xoa");
                for (JsonElement e : db.getAsJsonArray("thongbao_chung")) {
                    if (!hidden.contains(e.getAsJsonObject().get("id"))) all.add(e);
                }
                return list(all);
            }
            case "notification-detail":
                return notificationDetail(arg);
            case "enroll":
                return store("dangky", req, "Đăng ký xét tuyển thành công!");
            case "danhgiagiangvien":
                return store("danhgia", req, "Gửi đánh giá thành công. Cảm ơn bạn!");
            case "chitiettracuuhocphi":
                if (arg != null) {
                    JsonObject st = student(arg);
                    return st == null ? fail(404, "Không tìm thấy sinh viên") : list(withStudent(st, "hocphi_chitiet"));
                }
                break;
            default:
                break;
        }

        if (!AUTH_PATHS.contains(name)) return fail(404, "Không tìm thấy");
        JsonObject st = req.token == null ? null : tokens.get(req.token);
        if (st == null) return fail(401, "Bạn chưa đăng nhập hoặc phiên đăng nhập đã hết hạn");
        switch (name) {
            case "hososinhvien":
                return ok(st.get("hoso"));
            case "capnhathososinhvien": {
                if (req.parts.isEmpty()) return fail(400, "Chưa chọn tệp nào");
                JsonObject hoso = st.getAsJsonObject("hoso");
                for (Part part : req.parts) {
                    String key = part.name.replace("[]", "");
                    if (!hoso.has(key)) hoso.add(key, new JsonArray());
                    hoso.getAsJsonArray(key).add(upload(part));
                }
                return new Answer(200, true, "Cập nhật hồ sơ thành công", hoso);
            }
            case "thoikhoabieu":
                return withFeedbacks("thoikhoabieu", "2".equals(p.get("type")) ? withStudent(st, "tkb_tuan") : today(st), "1",
                        "Không có lịch học");
            case "dslichthi":
                return withFeedbacks("lichThis", withStudent(st, "lichthi"), "3", "Chưa có lịch thi");
            case "dsdiemthi":
                return withFeedbacks("diemThis", withStudent(st, "diemthi"), "2", "Chưa có điểm thi");
            case "chitiettracuuhocphi":
                return withFeedbacks("hocphis", withStudent(st, "hocphi"), "4", "Chưa có thông tin học phí");
            case "updateProfile":
                for (String k : new String[]{"email", "fullname", "tel", "address", "idlop", "cmnd"}) {
                    if (p.get(k) != null) st.addProperty(k, p.get(k));
                }
                if (p.get("fullname") != null) {
                    String full = p.get("fullname").trim();
                    int cut = full.lastIndexOf(' ');
                    st.addProperty("hodem", cut < 0 ? "" : full.substring(0, cut));
                    st.addProperty("ten", full.substring(cut + 1));
                }
                for (Part part : req.parts) {
                    if ("introimage".equals(part.name)) st.addProperty("introimage", upload(part));
                }
                return new Answer(200, true, "Cập nhật thông tin thành công", auth(st, req.token));
            case "changePass":
                if (!str(st, "password").equals(p.get("oldPass"))) return fail(400, "Mật khẩu cũ không đúng");
                if (empty(p.get("newPass")) || !p.get("newPass").equals(p.get("newPass_confirmation"))) {
                    return fail(400, "Mật khẩu mới không hợp lệ hoặc xác nhận không khớp");
                }
                st.addProperty("password", p.get("newPass"));
                return new Answer(200, true, "Đổi mật khẩu thành công", auth(st, req.token));
            case "feedback": {
                String type = p.get("type");
                JsonObject fbs = db.getAsJsonObject("feedbacks");
                if (empty(p.get("content")) || type == null || !fbs.has(type)) {
                    return fail(400, "Nội dung hoặc loại bình luận không hợp lệ");
                }
                JsonObject fb = new JsonObject();
                fb.addProperty("author", str(st, "fullname"));
                fb.addProperty("content", p.get("content"));
                fb.addProperty("created_at", now());
                fb.addProperty("updated_at", now());
                fbs.getAsJsonArray(type).add(fb);
                return new Answer(200, true, "Đã gửi bình luận", fb);
            }
            case "updateDeviceToken":
                st.addProperty("device_id", p.get("device_id"));
                st.addProperty("token_id", p.get("token_id"));
                return new Answer(200, true, "Đã cập nhật thiết bị", null);
            case "getAllNumbersNewFeed":
                return ok(newFeed(st));
            case "notification-delete": {
                List<String> ids = Arrays.asList(arg == null ? new String[0] : arg.split(","));
                JsonArray list = st.getAsJsonArray("thongbao");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (ids.contains(str(list.get(i).getAsJsonObject(), "id"))) list.remove(i);
                }
                // A public notification stays for the others; this student's list leaves it out.
                if (!st.has("thongbao_chung_da_xoa")) st.add("thongbao_chung_da_xoa", new JsonArray());
                for (JsonElement e : db.getAsJsonArray("thongbao_chung")) {
                    if (ids.contains(str(e.getAsJsonObject(), "id"))) st.getAsJsonArray("thongbao_chung_da_xoa").add(e.getAsJsonObject().get("id"));
                }
                return new Answer(200, true, "Đã xoá thông báo", null);
            }
            default:
                return fail(404, "Không tìm thấy");
        }
    }

    private Answer register(Map<String, String> p) {
        String social = p.get("social_type") == null ? "" : p.get("social_type");
        if (empty(p.get("user_id")) || empty(p.get("fullname"))) {
            return fail(400, "Vui lòng nhập đủ họ tên và mã sinh viên");
        }
        if (social.isEmpty() && empty(p.get("password"))) return fail(400, "Vui lòng nhập mật khẩu");
        JsonObject st = student(p.get("user_id"));
        if (st != null) {
            if (!social.isEmpty() && social.equals(str(st, "social_type"))) return ok(auth(st, newToken(st)));
            return fail(409, "Mã sinh viên đã được đăng ký");
        }
        st = new JsonObject();
        for (String k : new String[]{"user_id", "fullname", "email", "tel", "address", "password", "device_id"}) {
            st.addProperty(k, p.get(k) == null ? "" : p.get(k));
        }
        String full = p.get("fullname").trim();
        int cut = full.lastIndexOf(' ');
        st.addProperty("hodem", cut < 0 ? "" : full.substring(0, cut));
        st.addProperty("ten", full.substring(cut + 1));
        st.addProperty("social_type", social);
        for (String k : new String[]{"ngaysinh", "introimage", "cmnd", "idlop"}) st.addProperty(k, "");
        JsonObject hoso = new JsonObject();
        for (String k : new String[]{"anhchandung", "chungminhthu", "hocba", "bangtotnghiep", "soyeulylich", "bangdiem", "tailieukhac"}) {
            hoso.add(k, new JsonArray());
        }
        st.add("hoso", hoso);
        for (String k : new String[]{"tkb_tuan", "lichthi", "diemthi", "hocphi", "hocphi_chitiet", "thongbao"}) {
            st.add(k, new JsonArray());
        }
        db.getAsJsonArray("students").add(st);
        return new Answer(200, true, "Đăng ký thành công", auth(st, newToken(st)));
    }

    private Answer notificationDetail(String id) {
        List<JsonArray> lists = new ArrayList<>();
        for (JsonElement s : db.getAsJsonArray("students")) lists.add(s.getAsJsonObject().getAsJsonArray("thongbao"));
        lists.add(db.getAsJsonArray("thongbao_chung"));
        for (JsonArray list : lists) {
            for (JsonElement e : list) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "id").equals(id)) {
                    n.addProperty("is_read", 1);
                    JsonObject d = new JsonObject();
                    d.add("message", n.get("message"));
                    d.add("updated_at", n.get("updated_at"));
                    d.add("type", n.get("type"));
                    return ok(d);
                }
            }
        }
        return fail(404, "Thông báo không tồn tại hoặc đã bị xoá");
    }

    /** Unread notifications of the student (and the public ones), counted by the screens they lead to. */
    private JsonObject newFeed(JsonObject st) {
        int[] byType = new int[11];
        JsonArray all = new JsonArray();
        all.addAll(st.getAsJsonArray("thongbao"));
        all.addAll(db.getAsJsonArray("thongbao_chung"));
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            int type = n.get("type").getAsInt();
            if (n.get("is_read").getAsInt() != 1 && type >= 0 && type <= 10) byType[type]++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("thoikhoabieu", byType[2]);
        d.addProperty("tracuudiemthi", byType[7] + byType[8] + byType[9]);
        d.addProperty("lichthi", byType[4]);
        d.addProperty("hocphi", byType[5] + byType[6]);
        d.addProperty("tintuc", byType[3]);
        d.addProperty("sukien", 0);
        d.addProperty("tuyensinh", byType[1]);
        return d;
    }

    private Answer withFeedbacks(String key, JsonArray items, String type, String emptyMessage) {
        JsonObject d = new JsonObject();
        d.add(key, items);
        d.add("feedbacks", db.getAsJsonObject("feedbacks").get(type));
        return new Answer(200, true, items.size() == 0 ? emptyMessage : "Thành công", d);
    }

    /**
     * The week's rows that have a morning (s<d>) or afternoon (c<d>) slot today, each keeping only
     * today's slots: d is 2 for Monday to 7 for Saturday, and 8 for Sunday.
     */
    private static JsonArray today(JsonObject st) {
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int d = weekday == Calendar.SUNDAY ? 8 : weekday;
        JsonArray out = new JsonArray();
        for (JsonElement e : withStudent(st, "tkb_tuan")) {
            JsonObject row = e.getAsJsonObject();
            for (int other = 2; other <= 8; other++) {
                if (other == d) continue;
                row.remove("s" + other);
                row.remove("c" + other);
            }
            if (row.has("s" + d) || row.has("c" + d)) out.add(row);
        }
        return out;
    }

    /** A copy of the student's rows; marks and fees also carry the student's header fields. */
    private static JsonArray withStudent(JsonObject st, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (key.startsWith("hocphi") || key.equals("diemthi")) {
                row.addProperty("idmsv", str(st, "user_id"));
                row.addProperty("hodem", str(st, "hodem"));
                row.addProperty("ten", str(st, "ten"));
            }
            if (key.equals("diemthi")) {
                row.addProperty("ngaysinh", str(st, "ngaysinh"));
                row.addProperty("tenlop", str(st, "idlop"));
                row.addProperty("introimage", str(st, "introimage"));
            }
            out.add(row);
        }
        return out;
    }

    private Answer store(String listName, Req req, String message) {
        JsonElement item = req.json;
        if (item == null) item = GSON.toJsonTree(req.params);
        if (!db.has(listName)) db.add(listName, new JsonArray());
        db.getAsJsonArray(listName).add(item);
        return new Answer(200, true, message, item);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject student(String userId) {
        for (JsonElement e : db.getAsJsonArray("students")) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private String newToken(JsonObject st) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, st);
        return token;
    }

    private static JsonObject auth(JsonObject st, String token) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"user_id", "fullname", "email", "tel", "address", "introimage", "cmnd", "idlop"}) {
            info.addProperty(k, str(st, k));
        }
        JsonObject a = new JsonObject();
        a.addProperty("access_token", token);
        a.add("info", info);
        return a;
    }

    private String upload(Part part) {
        String safe = part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        // Uploads are numbered per running server and kept in memory only. Every character outside
        // letters, digits, dot, underscore and dash becomes "_", so the third upload "my
        // photo.jpg" is stored as "up/3-my_photo.jpg".
        String key = "up/" + (++uploadCount) + "-" + (safe.isEmpty() ? "file" : safe);
        uploads.put(key, part.data);
        return "{host}files/" + key;
    }

    private static JsonArray filter(JsonArray list, String keyword, String... keys) {
        JsonArray out = new JsonArray();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : list) {
            for (String key : keys) {
                if (str(e.getAsJsonObject(), key).toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private static Answer byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return ok(e);
        }
        return fail(404, "Không tìm thấy nội dung");
    }

    private static Answer list(JsonArray items) {
        return new Answer(200, true, items.size() == 0 ? "Không có dữ liệu" : "Thành công", items);
    }

    private static Answer ok(JsonElement data) {
        return new Answer(200, true, "Thành công", data == null ? JsonNull.INSTANCE : data);
    }

    private static Answer fail(int code, String message) {
        return new Answer(code, false, message, null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---------------------------------------------------------------- files

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "text/plain; charset=utf-8";
    }

    /** A file this server names: a plain coloured PNG for images, a one-page PDF, or a line of text. */
    private static byte[] makeFile(String name) throws IOException {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) return png(name.hashCode());
        if (n.endsWith(".pdf")) return pdf(name);
        return ("UTM: " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(int seed) throws IOException {
        int size = 32;
        int r = 64 + (seed & 0x7f), g = 64 + ((seed >> 8) & 0x7f), b = 128 + ((seed >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) r, (byte) g, (byte) b});
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static byte[] pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9 ._-]", " ");
        String stream = "BT /F1 14 Tf 40 760 Td (UTM - " + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
