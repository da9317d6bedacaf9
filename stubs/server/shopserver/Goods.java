// Stand-in shop server: goods, tags, home blocks, category pages, regions, search, likes, config, notice, share,
// evaluations (list), footprints and collection.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.ShopServer.Call;
import shopserver.ShopServer.Fail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static shopserver.ShopServer.ok;
import static shopserver.Store.d;
import static shopserver.Store.i;
import static shopserver.Store.money;
import static shopserver.Store.s;

class Goods {

    static final int PAGE_SIZE = 10;

    static void register(ShopServer srv) {
        Store st = srv.store;
        for (JsonObject e : st.evaluations) if (!e.has("id")) e.addProperty("id", st.newId());

        // ---- 首页 ----
        srv.open("/index.php/api/product/set_block_title", c -> {
            if (!st.blockTitles.has(c.p("type"))) throw new Fail("模块不存在");
            return ok("", st.blockTitles.get(c.p("type")));
        });
        srv.open("/index.php/api/Product/getListByTag.html", c -> {
            int num = c.p("num").isEmpty() ? Integer.MAX_VALUE : c.pi("num");
            JsonArray out = new JsonArray();
            for (JsonObject b : st.blocks) {
                if (s(b, "tagname").equals(c.p("tagname")) && out.size() < num) out.add(homeGoods(st, b));
            }
            return ok("", out);
        });
        srv.open("/index.php/api/Product/getLikeList.html", c -> {
            // 猜你喜欢: the best sellers not yet collected by the member
            List<JsonObject> list = new ArrayList<>(st.goods);
            list.sort(Comparator.comparingInt((JsonObject g) -> -i(g, "salesnum")));
            JsonArray out = new JsonArray();
            for (JsonObject g : list) {
                if (out.size() < 6 && (c.member == null || !collected(st, c.uid(), i(g, "productid")))) {
                    out.add(likeGoods(st, g, role(c)));
                }
            }
            return ok("", out);
        });
        srv.open("/index.php/api/app/getConfig", c -> {
            String value = st.config(c.p("name"));
            if (value == null) throw new Fail("配置项不存在");
            // the app reads some values from msg, others from data
            return ok(value, new com.google.gson.JsonPrimitive(value));
        });
        srv.open("/index.php/api/notice/index", c -> {
            for (JsonObject n : st.notices) {
                if (s(n, "type").equals(c.p("type").isEmpty() ? "1" : c.p("type"))) return ok("", n);
            }
            throw new Fail("暂无通知");
        });

        // ---- 分类 / 地区 ----
        srv.open("/index.php/api/Tag/getTreeTag.html", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : st.tags) out.add(Store.pick(t, "tagid", "parentid", "tagname", "thumb", "deep", "is_tag"));
            return ok("", out);
        });
        srv.open("/index.php/api/Area/getAreaList.html", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : st.regions) {
                JsonObject region = Store.pick(r, "id", "name", "level");
                region.addProperty("parent_id", i(r, "parentid"));
                out.add(region);
            }
            return ok("", out);
        });
        srv.open("/index.php/api/product/catedetail", c -> {
            JsonObject cate = null;
            for (JsonObject x : st.cates) if (s(x, "link").equals(c.p("link"))) cate = x;
            if (cate == null) throw new Fail("该活动不存在");
            int role = c.pi("role");
            JsonArray data = new JsonArray();
            for (JsonElement id : cate.getAsJsonArray("goods")) {
                JsonObject g = st.goods(id.getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("productid", i(g, "productid"));
                item.addProperty("title", s(g, "title"));
                item.addProperty("price", money(Store.rolePrice(g, role)));
                item.addProperty("sales_price", money(d(g, "price")));
                item.addProperty("cate_thumb", thumb(g));
                item.addProperty("thumb", thumb(g));
                data.add(item);
            }
            JsonObject detail = new JsonObject();
            detail.add("cate", Store.pick(cate, "link", "title", "thumb"));
            detail.add("data", data);
            return ok("", detail);
        });

        // ---- 商品 ----
        srv.open("/index.php/api/Product/detail.html", c -> detail(st, c, st.goods(c.pi("id"))));
        srv.open("/index.php/api/Product/getProductByLink", c -> {
            JsonObject found = null;
            for (JsonObject g : st.goods) if (s(g, "link").equals(c.p("link"))) found = g;
            return detail(st, c, found);
        });
        srv.open("/index.php/api/order/get_stock", c -> {
            JsonObject found = null;
            for (JsonObject g : st.goods) if (s(g, "code").equals(c.p("item_code"))) found = g;
            if (found == null) throw new Fail("商品不存在");
            if (st.warehouse(c.p("warehouse_code")) == null) throw new Fail("仓库不存在");
            JsonObject reply = ok("");
            reply.addProperty("stock", Store.stock(found, c.p("warehouse_code")));
            return reply;
        });
        srv.open("/index.php/api/product/shareLink", c -> {
            JsonObject g = st.goods(c.pi("id"));
            if (g == null) throw new Fail("商品不存在");
            JsonObject share = new JsonObject();
            share.addProperty("title", s(g, "title"));
            share.addProperty("link", st.config("share_url") + s(g, "link"));
            share.addProperty("thumb", thumb(g));
            share.addProperty("content", s(g, "description"));
            return ok("", share);
        });
        srv.open("/index.php/api/product/productList", c -> {
            int role = c.pi("role");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods) {
                BigDecimal price = Store.rolePrice(g, role);
                if (!s(g, "title").contains(c.p("name")) && !s(g, "country").contains(c.p("name"))) continue;
                if (!c.p("min").isEmpty() && price.compareTo(c.pd("min")) < 0) continue;
                if (!c.p("max").isEmpty() && price.compareTo(c.pd("max")) > 0) continue;
                found.add(g);
            }
            sortGoods(found, c.p("sort").isEmpty() ? "" : c.pi("sort") == 0 ? "price_asc" : "price_desc", role);
            List<JsonObject> page = Store.page(found, c.pi("page"), PAGE_SIZE);
            if (page.isEmpty()) return ok("没有更多商品了");
            JsonArray out = new JsonArray();
            for (JsonObject g : page) out.add(trackGood(st, g, role, null));
            return ok("", out);
        });
        srv.open("/index.php/api/product/getProductByTag", c -> {
            int role = c.pi("role");
            JsonObject tag = st.tag(c.pi("tagid"));
            if (tag == null) throw new Fail("标签不存在");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods) {
                BigDecimal price = Store.rolePrice(g, role);
                boolean match = c.pi("is_tag") == 0 && tag.has("min")
                        ? price.compareTo(d(tag, "min")) >= 0 && price.compareTo(d(tag, "max")) < 0
                        : hasTag(st, g, i(tag, "tagid"));
                if (match) found.add(g);
            }
            String order = !c.p("price").isEmpty() ? (c.pi("price") == 1 ? "price_asc" : "price_desc")
                    : !c.p("sales").isEmpty() ? (c.pi("sales") == 1 ? "sales_desc" : "sales_asc")
                    : c.pi("sort") == 2 ? "new" : c.pi("sort") == 3 ? "comment" : "";
            if (order.equals("comment")) found.sort(Comparator.comparingInt((JsonObject g) -> -commentCount(st, g)));
            else sortGoods(found, order, role);
            JsonArray items = new JsonArray();
            for (JsonObject g : Store.page(found, c.pi("page"), PAGE_SIZE)) items.add(likeGoods(st, g, role));
            JsonObject data = new JsonObject();
            data.addProperty("total", found.size());
            data.addProperty("per_page", PAGE_SIZE);
            data.addProperty("current_page", Math.max(1, c.pi("page")));
            data.addProperty("last_page", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            data.add("data", items);
            return ok("", data);
        });
        srv.open("/index.php/api/Product_evaluate/index", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.evaluations) {
                if (i(e, "productid") == c.pi("productid")) out.add(0, evaluateJson(st, e));
            }
            return ok("", Store.array(out));
        });

        // ---- 足迹 / 收藏 ----
        srv.open("/index.php/api/member_track/getTrackList", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.tracks) if (i(t, "userid") == c.pi("uid")) mine.add(0, t);
            JsonArray out = new JsonArray();
            for (JsonObject t : Store.page(mine, c.pi("page"), PAGE_SIZE)) {
                out.add(trackGood(st, st.goods(i(t, "productid")), c.pi("role"), t));
            }
            return ok("", out);
        });
        srv.auth("/index.php/api/Member/collect", c -> {
            JsonObject g = st.goods(c.pi("productid"));
            if (g == null) throw new Fail("商品不存在");
            if (collected(st, c.uid(), i(g, "productid"))) {
                st.collections.removeIf(x -> i(x, "userid") == c.uid() && i(x, "productid") == i(g, "productid"));
                return ok("已取消收藏");
            }
            collect(st, c.uid(), i(g, "productid"));
            return ok("收藏成功");
        });
        srv.auth("/index.php/api/member/collection.html", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.collections) {
                if (i(x, "userid") != c.uid()) continue;
                JsonObject g = st.goods(i(x, "productid"));
                JsonObject item = new JsonObject();
                item.addProperty("productid", i(g, "productid"));
                item.addProperty("title", s(g, "title"));
                item.addProperty("thumb", thumb(g));
                item.addProperty("price", money(Store.rolePrice(g, i(c.me(), "role"))));
                out.add(0, item);
            }
            return ok("", Store.array(out));
        });
    }

    /** 商品详情; viewing it records a footprint for the signed-in member, or for the uid sent. */
    private static JsonObject detail(Store st, Call c, JsonObject g) {
        if (g == null) throw new Fail("商品不存在或已下架");
        int uid = c.member != null ? c.uid() : c.pi("uid");
        if (uid > 0 && st.member(uid) != null) track(st, uid, i(g, "productid"));
        return ok("", goodsInfo(st, g, role(c)));
    }

    private static void track(Store st, int uid, int productid) {
        JsonObject t = null;
        for (JsonObject x : st.tracks) if (i(x, "userid") == uid && i(x, "productid") == productid) t = x;
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", st.newId());
            t.addProperty("userid", uid);
            t.addProperty("productid", productid);
            t.addProperty("number", 0);
            t.addProperty("attrid", "");
            t.addProperty("attrvalue", "");
            t.addProperty("create_time", Store.now());
        }
        st.tracks.remove(t);
        t.addProperty("number", i(t, "number") + 1);
        t.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        t.addProperty("update_time", Store.now());
        st.tracks.add(t);
    }

    static boolean collected(Store st, int uid, int productid) {
        for (JsonObject x : st.collections) if (i(x, "userid") == uid && i(x, "productid") == productid) return true;
        return false;
    }

    static void collect(Store st, int uid, int productid) {
        if (collected(st, uid, productid)) return;
        JsonObject x = new JsonObject();
        x.addProperty("userid", uid);
        x.addProperty("productid", productid);
        x.addProperty("create_time", Store.now());
        st.collections.add(x);
    }

    private static int role(Call c) {
        return c.member == null ? 0 : i(c.member, "role");
    }

    private static boolean hasTag(Store st, JsonObject g, int tagid) {
        for (JsonElement t : g.getAsJsonArray("tags")) {
            for (JsonObject tag = st.tag(t.getAsInt()); tag != null; tag = st.tag(i(tag, "parentid"))) {
                if (i(tag, "tagid") == tagid) return true;
            }
        }
        return false;
    }

    private static void sortGoods(List<JsonObject> list, String order, int role) {
        switch (order) {
            case "price_asc": list.sort(Comparator.comparing((JsonObject g) -> Store.rolePrice(g, role))); break;
            case "price_desc": list.sort(Comparator.comparing((JsonObject g) -> Store.rolePrice(g, role)).reversed()); break;
            case "sales_desc": list.sort(Comparator.comparingInt((JsonObject g) -> -i(g, "salesnum"))); break;
            case "sales_asc": list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "salesnum"))); break;
            case "new": list.sort(Comparator.comparing((JsonObject g) -> s(g, "create_time")).reversed()); break;
            default: list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "sort")));
        }
    }

    static String thumb(JsonObject g) {
        JsonArray imgs = g.getAsJsonArray("imglist");
        return imgs.size() > 0 ? imgs.get(0).getAsString() : "";
    }

    static int commentCount(Store st, JsonObject g) {
        int n = 0;
        for (JsonObject e : st.evaluations) if (i(e, "productid") == i(g, "productid")) n++;
        return n;
    }

    /** Fields GoodsInfo and LikeGoods share (imglist, comment and the rest differ in type, so they are added by each). */
    private static JsonObject baseGoods(Store st, JsonObject g, int role) {
        JsonObject o = Store.pick(g, "productid", "title", "salesnum", "description", "sort", "create_time", "weight",
                "origin_area", "code", "country", "role_one_price", "role_two_price", "role_three_price");
        o.addProperty("erpid", s(g, "code"));
        o.addProperty("name", s(g, "title"));
        o.addProperty("simple_name", s(g, "title"));
        o.addProperty("thumb", thumb(g));
        o.addProperty("price", money(Store.rolePrice(g, role)));
        o.addProperty("sales_price", s(g, "price"));
        o.addProperty("stock", Store.totalStock(g));
        o.addProperty("status", 1);
        o.addProperty("is_delete", 0);
        o.addProperty("update_time", s(g, "create_time"));
        o.addProperty("is_new", s(g, "create_time").compareTo("2018-05-01") >= 0 ? "1" : "0");
        o.addProperty("is_alone", "0");
        o.addProperty("skus", "");
        o.addProperty("evaluatenum", String.valueOf(commentCount(st, g)));
        JsonObject tag = st.tag(g.getAsJsonArray("tags").get(0).getAsInt());
        o.addProperty("category_name", tag == null ? "" : s(tag, "tagname"));
        StringBuilder html = new StringBuilder("<p>").append(s(g, "description")).append("</p>");
        for (JsonElement img : g.getAsJsonArray("imglist")) html.append("<img src=\"").append(img.getAsString()).append("\"/>");
        o.addProperty("content", html.toString());
        return o;
    }

    static JsonObject likeGoods(Store st, JsonObject g, int role) {
        JsonObject o = baseGoods(st, g, role);
        o.addProperty("imglist", thumb(g));
        o.addProperty("comment", commentCount(st, g));
        return o;
    }

    static JsonObject goodsInfo(Store st, JsonObject g, int role) {
        JsonObject o = baseGoods(st, g, role);
        o.add("imglist", g.getAsJsonArray("imglist"));
        o.addProperty("comment", String.valueOf(commentCount(st, g)));
        o.addProperty("leader_price", s(g, "role_one_price"));
        o.addProperty("common_price", s(g, "role_two_price"));
        o.addProperty("benefit_price", money(d(g, "role_two_price").subtract(d(g, "role_one_price"))));
        o.addProperty("live", i(g, "live"));
        JsonArray tagnames = new JsonArray();
        for (JsonElement t : g.getAsJsonArray("tags")) tagnames.add(s(st.tag(t.getAsInt()), "tagname"));
        o.add("tagname", tagnames);
        JsonArray houses = new JsonArray();
        for (String code : g.getAsJsonObject("stock").keySet()) houses.add(st.warehouse(code));
        o.add("warehouse_list", houses);
        return o;
    }

    /** TrackGood: a footprint, or a plain search hit when t is null. */
    private static JsonObject trackGood(Store st, JsonObject g, int role, JsonObject t) {
        JsonObject o = t == null ? new JsonObject() : Store.pick(t, "id", "userid", "productid", "attrid", "attrvalue",
                "number", "date", "create_time", "update_time");
        if (t == null) o.addProperty("id", i(g, "productid"));
        o.addProperty("productid", i(g, "productid"));
        o.addProperty("title", s(g, "title"));
        o.addProperty("thumb", thumb(g));
        o.addProperty("price", money(Store.rolePrice(g, role)));
        return o;
    }

    /** 首页模块: type 2 opens a product by link, other types open a category page by link. */
    private static JsonObject homeGoods(Store st, JsonObject b) {
        JsonObject o = Store.pick(b, "id", "tagname", "type", "image", "info");
        o.addProperty("sort", i(b, "id"));
        o.addProperty("status", 1);
        JsonObject g = st.goods(i(b, "productid"));
        o.addProperty("name", b.has("name") || g == null ? s(b, "name") : s(g, "title"));
        o.addProperty("link", g == null ? s(b, "link") : s(g, "link"));
        o.addProperty("country", g == null ? "" : s(g, "country"));
        o.addProperty("area", g == null ? "" : s(g, "origin_area"));
        o.addProperty("price", g == null ? "" : money(Store.rolePrice(g, 0)));
        return o;
    }

    static JsonObject evaluateJson(Store st, JsonObject e) {
        JsonObject o = Store.pick(e, "id", "opid", "orderid", "productid", "userid", "star", "content", "create_time", "imglist");
        JsonObject m = st.member(i(e, "userid"));
        String phone = m == null ? "" : s(m, "phone");
        o.addProperty("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        o.addProperty("head", m == null ? "" : s(m, "head"));
        o.addProperty("status", 1);
        o.addProperty("update_time", s(e, "create_time"));
        return o;
    }
}
