// Stand-in shop server: the in-memory store (seeded from seed.json beside this file) and its small helpers.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

    final JsonObject seed;
    final JsonObject roles, blockTitles, config;
    final JsonArray cardTypes;
    final List<JsonObject> members, goods, tags, blocks, cates, regions, warehouses, coupons, notices, reasons, cardBins;
    final List<JsonObject> addresses, memberCoupons, evaluations;
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> carts = new ArrayList<>();
    final List<JsonObject> collections = new ArrayList<>();
    final List<JsonObject> tracks = new ArrayList<>();
    final List<JsonObject> rejects = new ArrayList<>();
    final List<JsonObject> walletItems = new ArrayList<>();
    final List<JsonObject> recharges = new ArrayList<>();
    final List<JsonObject> cards = new ArrayList<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** 注册中: phone -> {nickname, parentid} between sendRegMessage and reg. */
    final Map<String, JsonObject> pendingRegs = new HashMap<>();
    private int nextId = 1000;
    private int nextOrderNo = 1;

    private Store(JsonObject seed) {
        this.seed = seed;
        roles = seed.getAsJsonObject("roles");
        blockTitles = seed.getAsJsonObject("block_titles");
        config = seed.getAsJsonObject("config");
        cardTypes = seed.getAsJsonArray("card_types");
        members = list("members");
        goods = list("goods");
        tags = list("tags");
        blocks = list("blocks");
        cates = list("cates");
        regions = list("regions");
        warehouses = list("warehouses");
        coupons = list("coupons");
        notices = list("notices");
        reasons = list("reasons");
        cardBins = list("card_bins");
        addresses = list("addresses");
        memberCoupons = list("member_coupons");
        evaluations = list("evaluations");
    }

    static Store load() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path beside ShopServer");
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Store(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    int newId() {
        return ++nextId;
    }

    /** 订单号 / 充值单号: prefix + date + running number. */
    String newOrderId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", nextOrderNo++);
    }

    // ---- lookups ----

    JsonObject member(int id) {
        return find(members, "id", id);
    }

    JsonObject memberByPhone(String phone) {
        for (JsonObject m : members) if (s(m, "phone").equals(phone)) return m;
        return null;
    }

    JsonObject goods(int id) {
        return find(goods, "productid", id);
    }

    JsonObject region(int id) {
        return find(regions, "id", id);
    }

    JsonObject tag(int id) {
        return find(tags, "tagid", id);
    }

    JsonObject warehouse(String code) {
        for (JsonObject w : warehouses) if (s(w, "code").equals(code)) return w;
        return null;
    }

    static JsonObject find(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) if (i(o, key) == id) return o;
        return null;
    }

    String config(String name) {
        return config.has(name) ? s(config, name) : null;
    }

    /** Whether the store names this picture path (thumbs, image lists, banners, heads, the share picture...). */
    boolean names(String path) {
        return names(seed, path) || members.stream().anyMatch(m -> names(m, path)) || path.startsWith("/upload/") && uploads.containsKey(path.substring(8));
    }

    private static boolean names(JsonElement e, String path) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (names(x, path)) return true;
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (names(x.getValue(), path)) return true;
        return e.isJsonPrimitive() && e.getAsString().equals(path);
    }

    // ---- goods ----

    /** 会员价: role 1 领创者KOL, 3 企业会员, others (2 惠享用户 and guests) the common price. */
    static BigDecimal rolePrice(JsonObject g, int role) {
        return d(g, role == 1 ? "role_one_price" : role == 3 ? "role_three_price" : "role_two_price");
    }

    static int stock(JsonObject g, String warehouseCode) {
        JsonObject stock = g.getAsJsonObject("stock");
        return stock.has(warehouseCode) ? stock.get(warehouseCode).getAsInt() : 0;
    }

    static int totalStock(JsonObject g) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("stock").entrySet()) n += e.getValue().getAsInt();
        return n;
    }

    static void addStock(JsonObject g, String warehouseCode, int delta) {
        g.getAsJsonObject("stock").addProperty(warehouseCode, stock(g, warehouseCode) + delta);
    }

    /** 运费: the province's first-kilo fee plus its fee per further kilo; free from config free_shipping up. */
    BigDecimal fee(int provinceId, int grams, BigDecimal total) {
        JsonObject p = region(provinceId);
        if (p == null || !"province".equals(s(p, "level"))) throw new ShopServer.Fail("收货地区不存在");
        if (total.compareTo(new BigDecimal(config("free_shipping"))) >= 0) return BigDecimal.ZERO;
        int extraKilos = Math.max(0, (grams - 1) / 1000);
        return d(p, "fee").add(d(p, "extra").multiply(new BigDecimal(extraKilos)));
    }

    // ---- JSON helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static BigDecimal d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    /** Copies the named keys (those present) from one object to another. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
