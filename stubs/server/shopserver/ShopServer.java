// Stand-in for the shop's PHP backend (cannot be had): JDK HttpServer + Gson, an in-memory store seeded from seed.json.
// Also the stand-in SMS gateway (prints and keeps the code). Started by the tests and the README start command.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ShopServer {

    /** 一个接口: returns the whole reply object (see ok()), or throws Fail. */
    interface Handler {
        JsonObject handle(Call c);
    }

    /** 业务错误: a non-200 code with a readable Chinese msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(400, msg);
        }
    }

    /** One request: form/query/JSON fields, the uploaded file, and the signed-in member if uid/sid are valid. */
    static class Call {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json;
        String fileName;
        byte[] file;
        JsonObject member;

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int pi(String key) {
            String v = p(key);
            if (v.isEmpty()) return 0;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + key);
            }
        }

        java.math.BigDecimal pd(String key) {
            String v = p(key);
            try {
                return new java.math.BigDecimal(v.isEmpty() ? "0" : v);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + key);
            }
        }

        /** The signed-in member; paths that need one are routed with auth, so this is non-null there. */
        JsonObject me() {
            if (member == null) throw new Fail(100, "请先登录");
            return member;
        }

        int uid() {
            return Store.i(me(), "id");
        }
    }

    private static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Store store;
    private HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Codes sent and not yet used, and the last code sent per phone (kept for tests even once used). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsSent = new HashMap<>();
    private final Random random = new Random();

    private ShopServer(int port) throws IOException {
        store = Store.load();
        Members.register(this);
        Goods.register(this);
        Orders.register(this);
        listen(port);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        start(port);
        System.out.println("Shop server on http://127.0.0.1:" + port);
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves on the port; after stop(), with the same store and sessions, as when a network comes back. */
    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** 最近一次发给该手机号的短信验证码 (for tests), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsSent.get(phone);
    }

    /** A route that needs the member (code 100 without a valid uid/sid). */
    void auth(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    /** A route open to everyone; c.member is still set when a valid uid/sid came with it. */
    void open(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    // ---- 短信网关 stand-in ----

    synchronized void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsSent.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** Checks the code that came back; a used code is spent. */
    synchronized void checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    synchronized String newSession(int uid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid);
        return sid;
    }

    // ---- 回复 ----

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            Call c = new Call();
            parseForm(ex.getRequestURI().getRawQuery(), c.params);
            byte[] png = routes.containsKey(path) ? null : picture(path, c.params);
            if (png != null) {
                send(ex, 200, "image/png", png);
                return;
            }
            parseBody(ex, c);
            reply = dispatch(path, c);
        } catch (Fail f) {
            reply = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误");
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        send(ex, reply.get("code").getAsInt() == 404 ? 404 : 200, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** 图片: the picture code of getCaptcha?verify=CODE, or a placeholder for a picture path the store names; else null. */
    private synchronized byte[] picture(String path, Map<String, String> params) {
        if (path.equals("/index.php/api/Member/getCaptcha")) return Pictures.captcha(params.getOrDefault("verify", ""));
        return store.names(path) ? Pictures.placeholder(path) : null;
    }

    private synchronized JsonObject dispatch(String path, Call c) {
        Route route = routes.get(path);
        if (route == null) throw new Fail(404, "接口不存在");
        Integer uid = sessions.get(c.p("sid"));
        if (uid != null && String.valueOf(uid).equals(c.p("uid"))) {
            c.member = store.member(uid);
        }
        if (route.auth && c.member == null) throw new Fail(100, "请先登录");
        return route.handler.handle(c);
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseBody(HttpExchange ex, Call c) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length == 0) return;
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                c.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : c.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) c.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), c);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), c.params);
        }
    }

    /** multipart/form-data: text parts become fields, the part with a filename becomes the file. */
    private static void parseMultipart(byte[] body, String boundary, Call c) {
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                c.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                c.file = bytes;
            } else {
                c.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
