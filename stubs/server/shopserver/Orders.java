// Stand-in shop server: cart, addresses, freight, orders, coupons, payment (balance; WeChat/Alipay prepay stand-ins
// that leave the order unpaid), evaluations (create) and returns.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import shopserver.ShopServer.Call;
import shopserver.ShopServer.Fail;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static shopserver.ShopServer.ok;
import static shopserver.Store.d;
import static shopserver.Store.i;
import static shopserver.Store.money;
import static shopserver.Store.s;

/**
 * Registers the cart, address, freight, order, payment, coupon, evaluation and return handlers.
 * Before that, seed fills in region names and coupon dates on stored data and builds the seeded
 * orders through newOrder, so stored orders and new ones have the same shape. Stock goes down in
 * addorder and comes back in cancel_order. Handlers share the Store lists and reject bad requests
 * by throwing Fail.
 */
class Orders {

    /** 订单状态 1 待支付, 2 待发货, 3 待收货, 4 待评价, 5 已完成, 9 已取消. */
    static String statusName(int status) {
        switch (status) {
            case 1: return "待支付";
            case 2: return "待发货";
            case 3: return "待收货";
            case 4: return "待评价";
            case 5: return "已完成";
            case 9: return "已取消";
            default: return "未知";
        }
    }

    static void register(ShopServer srv) {
        Store st = srv.store;
        seed(st);

        // ---- 购物车 ----
        srv.auth("/index.php/api/cart/index", c -> {
            int role = c.pi("role") > 0 ? c.pi("role") : i(c.me(), "role");
            JsonArray out = new JsonArray();
            for (JsonObject row : cart(st, c.uid(), false)) out.add(cartJson(st, row, role));
            return ok("", out);
        });
        srv.auth("/index.php/api/cart/addcart", c -> {
            JsonObject g = goods(st, c.pi("productid"));
            String wh = c.p("warehouse_code");
            if (st.warehouse(wh) == null) throw new Fail("请选择仓库");
            if (c.pi("number") < 1) throw new Fail("购买数量不能小于1");
            JsonObject row = null;
            for (JsonObject r : cart(st, c.uid(), false)) {
                if (i(r, "productid") == i(g, "productid") && s(r, "warehouse_code").equals(wh)) row = r;
            }
            int number = c.pi("number") + (row == null ? 0 : i(row, "number"));
            if (number > Store.stock(g, wh)) throw new Fail("库存不足");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", st.newId());
                row.addProperty("userid", c.uid());
                row.addProperty("productid", i(g, "productid"));
                row.addProperty("warehouse_code", wh);
                row.addProperty("is_checked", 1);
                row.addProperty("create_time", Store.now());
                st.carts.add(row);
            }
            row.addProperty("number", number);
            row.addProperty("update_time", Store.now());
            int count = 0;
            for (JsonObject r : cart(st, c.uid(), false)) count += i(r, "number");
            JsonObject reply = ok("已加入购物车");
            reply.addProperty("num", count);
            return reply;
        });
        srv.auth("/index.php/api/cart/check", c -> {
            cartRow(st, c).addProperty("is_checked", c.pi("check") == 1 ? 1 : 0);
            return ok("");
        });
        srv.auth("/index.php/api/cart/check_all", c -> {
            for (JsonObject r : cart(st, c.uid(), false)) r.addProperty("is_checked", c.pi("check") == 1 ? 1 : 0);
            return ok("");
        });
        srv.auth("/index.php/api/cart/changenum", c -> {
            JsonObject row = cartRow(st, c);
            if (c.pi("num") < 1) throw new Fail("购买数量不能小于1");
            if (c.pi("num") > Store.stock(st.goods(i(row, "productid")), s(row, "warehouse_code"))) throw new Fail("库存不足");
            row.addProperty("number", c.pi("num"));
            row.addProperty("update_time", Store.now());
            return ok("");
        });
        srv.auth("/index.php/api/cart/delete_check", c -> {
            List<JsonObject> checked = cart(st, c.uid(), true);
            if (checked.isEmpty()) throw new Fail("请选择要删除的商品");
            st.carts.removeAll(checked);
            return ok("删除成功");
        });
        srv.auth("/index.php/api/cart/collect", c -> {
            List<JsonObject> checked = cart(st, c.uid(), true);
            if (checked.isEmpty()) throw new Fail("请选择要移入收藏的商品");
            for (JsonObject r : checked) Goods.collect(st, c.uid(), i(r, "productid"));
            st.carts.removeAll(checked);
            return ok("已移入收藏");
        });
        srv.auth("/index.php/api/cart/get_cart_post_fee", c -> {
            int grams = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject r : cart(st, c.uid(), true)) {
                JsonObject g = st.goods(i(r, "productid"));
                grams += i(g, "weight") * i(r, "number");
                total = total.add(Store.rolePrice(g, i(c.me(), "role")).multiply(new BigDecimal(i(r, "number"))));
            }
            return cost(st.fee(c.pi("provinceid"), grams, total));
        });
        srv.open("/index.php/api/order/get_freight_fee", c -> {
            int grams = c.p("freight").isEmpty() ? 0 : c.pi("freight");
            return cost(st.fee(c.pi("provinceid"), grams, c.pd("total")));
        });

        // ---- 收货地址 ----
        srv.auth("/index.php/api/member_address/index.html", c -> ok("", Store.array(addresses(st, c.uid()))));
        srv.auth("/index.php/api/member_address/add.html", c -> {
            JsonObject a = new JsonObject();
            a.addProperty("addressid", st.newId());
            a.addProperty("userid", c.uid());
            a.addProperty("sort", 0);
            a.addProperty("status", 1);
            a.addProperty("create_time", (int) Store.epoch());
            fillAddress(st, a, c);
            st.addresses.add(a);
            setDefault(st, c.uid(), a, c.pi("is_default") == 1);
            return ok("添加成功");
        });
        srv.auth("/index.php/api/member_address/edit.html", c -> {
            JsonObject a = address(st, c);
            fillAddress(st, a, c);
            setDefault(st, c.uid(), a, c.pi("is_default") == 1);
            return ok("修改成功");
        });
        srv.auth("/index.php/api/member_address/delete.html", c -> {
            st.addresses.remove(address(st, c));
            setDefault(st, c.uid(), null, false);
            return ok("删除成功");
        });

        // ---- 订单 ----
        srv.auth("/index.php/api/order/addorder", c -> {
            JsonObject me = c.me();
            JsonObject addr = null;
            for (JsonObject a : addresses(st, c.uid())) if (i(a, "addressid") == c.pi("addressid")) addr = a;
            if (addr == null) throw new Fail("请选择收货地址");
            List<JsonObject> cartRows = new ArrayList<>();
            List<JsonObject> lines = lines(st, c, cartRows);
            for (JsonObject line : lines) {
                JsonObject g = st.goods(i(line, "productid"));
                if (i(line, "number") > Store.stock(g, s(line, "warehouse_code"))) throw new Fail("库存不足：" + s(g, "title"));
            }
            JsonObject mc = null;
            if (!c.p("coupon_id").isEmpty()) {
                mc = memberCoupon(st, c.uid(), c.pi("coupon_id"));
                if (mc == null) throw new Fail("该优惠券不可用");
            }
            JsonObject o = newOrder(st, me, addr, lines, st.newOrderId("YX"), Store.now());
            if (mc != null) {
                if (!usable(st, mc, d(o, "goods_total"))) throw new Fail("该优惠券不可用");
                BigDecimal off = d(coupon(st, mc), "price").min(d(o, "goods_total"));
                o.addProperty("couponid", i(mc, "couponid"));
                o.addProperty("coupon_price", money(off));
                o.addProperty("total", money(d(o, "total").subtract(off)));
                mc.addProperty("used", s(o, "orderid"));
            }
            if (c.pi("invoice") > 0) {
                String ticket = c.p("ticket_content");
                o.addProperty("invoice", 1);
                o.addProperty("ticket_content", ticket);
                o.addProperty("invoice_type", ticket.contains("开户行") ? "单位专票" : ticket.contains("单位名称") ? "单位普票" : "个人普票");
            }
            o.addProperty("content", c.p("content"));
            for (JsonElement e : o.getAsJsonArray("product")) {
                JsonObject line = e.getAsJsonObject();
                Store.addStock(st.goods(i(line, "productid")), s(line, "warehouse_code"), -i(line, "number"));
            }
            st.carts.removeAll(cartRows);
            st.orders.add(o);
            return ok(s(o, "orderid"));
        });
        srv.auth("/index.php/api/order/order_list", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : st.orders) {
                if (i(o, "userid") == c.uid() && !Store.b(o, "deleted") && (c.pi("status") == 0 || i(o, "status") == c.pi("status"))) {
                    mine.add(0, o);
                }
            }
            // newest first (stable, so orders of the same second keep newest first)
            mine.sort(java.util.Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : Store.page(mine, c.pi("page"), Goods.PAGE_SIZE)) out.add(orderJson(st, o));
            return ok("", out);
        });
        srv.open("/index.php/api/order/detail", c -> ok("", orderJson(st, order(st, c.p("orderid")))));
        srv.auth("/index.php/api/order/cancel_order", c -> {
            JsonObject o = order(st, c.p("orderid"));
            if (i(o, "userid") != c.uid()) throw new Fail("订单不存在");
            if (i(o, "status") != 1) throw new Fail("该订单当前无法取消");
            o.addProperty("status", 9);
            for (JsonElement e : o.getAsJsonArray("product")) {
                JsonObject line = e.getAsJsonObject();
                Store.addStock(st.goods(i(line, "productid")), s(line, "warehouse_code"), i(line, "number"));
            }
            for (JsonObject mc : st.memberCoupons) if (s(mc, "used").equals(s(o, "orderid"))) mc.addProperty("used", "");
            return ok("订单已取消");
        });
        srv.open("/index.php/api/order/delete_order", c -> {
            JsonObject o = order(st, c.p("orderid"));
            int status = i(o, "status");
            if (status != 4 && status != 5 && status != 9) throw new Fail("该订单当前无法删除");
            o.addProperty("deleted", true);
            return ok("订单已删除");
        });
        srv.open("/index.php/api/order/receive_order", c -> {
            JsonObject o = order(st, c.p("orderid"));
            if (i(o, "status") != 3) throw new Fail("该订单当前无法确认收货");
            o.addProperty("status", 4);
            return ok("已确认收货");
        });

        // ---- 支付 ----
        srv.auth("/index.php/api/order/rechargePay", c -> {
            JsonObject me = c.me();
            JsonObject o = order(st, c.p("orderid"));
            if (i(o, "userid") != c.uid()) throw new Fail("订单不存在");
            if (i(o, "status") != 1) throw new Fail(i(o, "status") == 9 ? "订单已取消" : "订单已支付");
            BigDecimal total = d(o, "total");
            if (d(me, "balance").compareTo(total) < 0) throw new Fail("余额不足，请选择其他支付方式");
            me.addProperty("balance", money(d(me, "balance").subtract(total)));
            me.addProperty("pay_money", money(d(me, "pay_money").add(total)));
            o.addProperty("status", 2);
            o.addProperty("pay_type", "余额支付");
            o.addProperty("pay_time", Store.now());
            for (JsonElement e : o.getAsJsonArray("product")) {
                JsonObject g = st.goods(i(e.getAsJsonObject(), "productid"));
                g.addProperty("salesnum", i(g, "salesnum") + i(e.getAsJsonObject(), "number"));
            }
            Members.walletItem(st, me, "订单支付", total, 2, s(o, "orderid"), 1);
            return ok("支付成功");
        });
        srv.open("/index.php/api/pay/app_new_wxpay", c -> {
            BigDecimal amount = unpaidAmount(st, c.p("orderid"));
            // 微信预支付 stand-in: the pay JSON the app hands to the WeChat SDK; the order stays unpaid
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "YOUR_WX_APP_ID");
            pay.addProperty("mch_id", "1500000000");
            // WeChat expects prepay_id from its unified order call and checks sign with the
            // merchant key (MD5 or HMAC-SHA256 over the sorted parameters). This stub uses a
            // random prepay_id and a sign cut from a SHA-256 of this JSON, the order id and the
            // amount, so the WeChat SDK cannot complete a real payment with it.
            pay.addProperty("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            pay.addProperty("timestamp", String.valueOf(Store.epoch()));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", sha(pay + c.p("orderid") + money(amount)).substring(0, 32).toUpperCase());
            return ok(pay.toString());
        });
        srv.open("/index.php/api/pay/get_alipay_result", c -> {
            BigDecimal amount = unpaidAmount(st, c.p("orderid"));
            // 支付宝 stand-in: the signed order string the app hands to PayTask; the order stays unpaid
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", c.p("orderid"));
            biz.addProperty("total_amount", money(amount));
            biz.addProperty("subject", "严选订单" + c.p("orderid"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String content = "app_id=2018000000000000&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
            // Alipay expects sign to be a Base64 RSA2 signature made with the merchant private
            // key. This stub appends a hex SHA-256 of the string with no key, even though the
            // string says sign_type=RSA2, so PayTask cannot complete a real payment with it.
            return ok(content + "&sign=" + sha(content));
        });

        // ---- 优惠券 ----
        srv.auth("/index.php/api/coupon/couponOrder", c -> {
            // 订单金额: one product (form_type 1) or the checked cart goods
            int role = i(c.me(), "role");
            BigDecimal amount = BigDecimal.ZERO;
            if (c.pi("form_type") == 1) {
                amount = Store.rolePrice(goods(st, c.pi("productid")), role).multiply(new BigDecimal(Math.max(1, c.pi("number"))));
            } else {
                for (JsonObject r : cart(st, c.uid(), true)) {
                    amount = amount.add(Store.rolePrice(st.goods(i(r, "productid")), role).multiply(new BigDecimal(i(r, "number"))));
                }
            }
            // nothing to order (我的优惠券 with no checked cart goods): sorted by validity alone
            boolean browse = c.pi("form_type") != 1 && amount.signum() == 0;
            JsonArray use = new JsonArray(), noUse = new JsonArray();
            for (JsonObject mc : st.memberCoupons) {
                if (i(mc, "userid") != c.uid() || !s(mc, "used").isEmpty()) continue;
                (usable(st, mc, browse ? null : amount) ? use : noUse).add(couponJson(st, mc));
            }
            JsonObject data = new JsonObject();
            data.add("uselist", use);
            data.add("nouselist", noUse);
            return ok("", data);
        });
        srv.auth("/index.php/api/coupon/newCoupon", c -> {
            int template = Integer.parseInt(st.config("new_coupon"));
            for (JsonObject mc : st.memberCoupons) {
                if (i(mc, "userid") == c.uid() && i(mc, "coupon") == template) throw new Fail("您已领取过新人券");
            }
            JsonObject mc = new JsonObject();
            mc.addProperty("userid", c.uid());
            mc.addProperty("coupon", template);
            addMemberCoupon(st, mc);
            return ok("领取成功", couponJson(st, mc));
        });

        // ---- 评价 ----
        srv.auth("/index.php/api/evaluate/create_evaluate", c -> {
            JsonObject o = order(st, c.p("orderid"));
            if (i(o, "userid") != c.uid()) throw new Fail("订单不存在");
            if (i(o, "status") != 4) throw new Fail("该订单当前无法评价");
            JsonObject line = line(o, c.pi("opid"));
            if (line == null || i(line, "productid") != c.pi("productid")) throw new Fail("评价的商品不在该订单中");
            if (i(line, "is_evaluate") == 1) throw new Fail("该商品已评价");
            if (c.p("content").isEmpty()) throw new Fail("请填写评价内容");
            if (c.pi("star") < 1 || c.pi("star") > 5) throw new Fail("请选择评分");
            JsonObject e = new JsonObject();
            e.addProperty("id", st.newId());
            e.addProperty("opid", c.pi("opid"));
            e.addProperty("orderid", s(o, "orderid"));
            e.addProperty("productid", c.pi("productid"));
            e.addProperty("userid", c.uid());
            e.addProperty("star", c.pi("star"));
            e.addProperty("content", c.p("content"));
            e.addProperty("create_time", Store.now());
            JsonArray imgs = new JsonArray();
            for (String img : c.p("imglist").split(",")) if (!img.trim().isEmpty()) imgs.add(img.trim());
            e.add("imglist", imgs);
            st.evaluations.add(e);
            line.addProperty("is_evaluate", 1);
            boolean all = true;
            for (JsonElement x : o.getAsJsonArray("product")) all &= i(x.getAsJsonObject(), "is_evaluate") == 1;
            if (all) o.addProperty("status", 5);
            return ok("评价成功");
        });

        // ---- 退货 ----
        srv.open("/index.php/api/reject/get_reson_list", c -> ok("", Store.array(st.reasons)));
        srv.open("/index.php/api/reject/reback", c -> {
            JsonObject o = order(st, c.p("orderid"));
            if (i(o, "userid") != c.pi("userid")) throw new Fail("订单不存在");
            if (i(o, "status") != 3 && i(o, "status") != 4) throw new Fail("该订单当前无法申请退货");
            JsonObject line = line(o, c.pi("order_product_id"));
            if (line == null) throw new Fail("退货商品不在该订单中");
            if (c.pi("number") < 1 || c.pi("number") > i(line, "number")) throw new Fail("退货数量有误");
            if (Store.find(st.reasons, "id", c.pi("reason")) == null) throw new Fail("请选择退货原因");
            if (c.p("zfb_account").isEmpty()) throw new Fail("请填写支付宝账号");
            for (JsonObject r : st.rejects) {
                if (i(r, "order_product_id") == i(line, "id") && i(r, "status") != 4) throw new Fail("该商品已申请退货");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId());
            for (String k : new String[]{"zfb_account", "orderid", "info", "imglist"}) r.addProperty(k, c.p(k));
            r.addProperty("userid", c.pi("userid"));
            r.addProperty("order_product_id", i(line, "id"));
            r.addProperty("reason", c.pi("reason"));
            r.addProperty("reason_name", s(Store.find(st.reasons, "id", c.pi("reason")), "name"));
            r.addProperty("number", c.pi("number"));
            r.addProperty("total", c.p("total").isEmpty() ? s(line, "total") : c.p("total"));
            r.addProperty("origin_total", c.p("origin_total").isEmpty() ? s(line, "original_total") : c.p("origin_total"));
            r.addProperty("thumb", s(line, "thumb"));
            r.addProperty("status", 1);
            r.addProperty("create_time", Store.now());
            st.rejects.add(r);
            return ok("退货申请已提交，请等待平台审核");
        });
        srv.auth("/index.php/api/reject/index", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : st.rejects) if (i(r, "userid") == c.uid() && i(r, "status") != 4) mine.add(0, r);
            return ok("", Store.array(mine));
        });
        srv.open("/index.php/api/reject/detail", c -> ok("", reject(st, c.pi("id"))));
        srv.auth("/index.php/api/reject/disreback", c -> {
            JsonObject r = reject(st, c.pi("id"));
            if (i(r, "userid") != c.uid()) throw new Fail("退货申请不存在");
            if (i(r, "status") != 1) throw new Fail("该申请当前无法撤回");
            r.addProperty("status", 4);
            return ok("退货申请已撤回");
        });
    }

    // ---- 订单 ----

    /** Order lines from the request: form_type 1 = one product; otherwise the checked cart goods (kept in cartRows). */
    private static List<JsonObject> lines(Store st, Call c, List<JsonObject> cartRows) {
        List<JsonObject> lines = new ArrayList<>();
        if (c.pi("form_type") == 1) {
            JsonObject g = goods(st, c.pi("productid"));
            if (st.warehouse(c.p("warehouse_code")) == null) throw new Fail("请选择仓库");
            if (c.pi("number") < 1) throw new Fail("购买数量不能小于1");
            JsonObject l = new JsonObject();
            l.addProperty("productid", i(g, "productid"));
            l.addProperty("warehouse_code", c.p("warehouse_code"));
            l.addProperty("number", c.pi("number"));
            lines.add(l);
        } else {
            cartRows.addAll(cart(st, c.uid(), true));
            if (cartRows.isEmpty()) throw new Fail("购物车中没有选中的商品");
            for (JsonObject r : cartRows) lines.add(Store.pick(r, "productid", "warehouse_code", "number"));
        }
        return lines;
    }

    /** A new order (status 1) at the member's prices; freight only for 领创者KOL (role 1), as the app shows it. */
    static JsonObject newOrder(Store st, JsonObject m, JsonObject addr, List<JsonObject> lines, String orderid, String time) {
        int role = i(m, "role");
        BigDecimal goodsTotal = BigDecimal.ZERO;
        int grams = 0;
        JsonArray products = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject g = st.goods(i(l, "productid"));
            int n = i(l, "number");
            BigDecimal price = Store.rolePrice(g, role);
            JsonObject p = new JsonObject();
            p.addProperty("id", st.newId());
            p.addProperty("orderid", orderid);
            p.addProperty("productid", i(g, "productid"));
            p.addProperty("product_title", s(g, "title"));
            p.addProperty("thumb", Goods.thumb(g));
            p.addProperty("number", n);
            p.addProperty("money", money(price));
            p.addProperty("total", money(price.multiply(new BigDecimal(n))));
            p.addProperty("original", s(g, "price"));
            p.addProperty("original_total", money(d(g, "price").multiply(new BigDecimal(n))));
            p.addProperty("warehouse_code", s(l, "warehouse_code"));
            p.addProperty("warehouse_name", s(st.warehouse(s(l, "warehouse_code")), "name"));
            p.addProperty("is_evaluate", 0);
            products.add(p);
            goodsTotal = goodsTotal.add(price.multiply(new BigDecimal(n)));
            grams += i(g, "weight") * n;
        }
        BigDecimal post = role == 1 ? st.fee(i(addr, "provinceid"), grams, goodsTotal) : BigDecimal.ZERO;
        JsonObject o = Store.pick(addr, "name", "phone", "provinceid", "province", "cityid", "city", "areaid", "area", "address");
        o.addProperty("orderid", orderid);
        o.addProperty("userid", i(m, "id"));
        o.addProperty("status", 1);
        o.addProperty("goods_total", money(goodsTotal));
        o.addProperty("post_fee", money(post));
        o.addProperty("coupon_price", "0.00");
        o.addProperty("total", money(goodsTotal.add(post)));
        o.addProperty("invoice", 0);
        o.addProperty("invoice_type", "不开发票");
        o.addProperty("content", "");
        o.addProperty("create_time", time);
        o.add("product", products);
        return o;
    }

    /** Order JSON as the app reads it (Order / ProductBean / SuborderBean). */
    static JsonObject orderJson(Store st, JsonObject o) {
        JsonObject j = o.deepCopy();
        int status = i(o, "status");
        JsonObject buyer = st.member(i(o, "userid"));
        j.addProperty("nickname", buyer == null ? "" : s(buyer, "username"));
        j.addProperty("statusName", statusName(status));
        j.addProperty("invoiceType", s(o, "invoice_type"));
        boolean unpaid = status == 1 || status == 9;
        j.addProperty("real_money", unpaid ? "0.00" : s(o, "total"));
        j.addProperty("wait_money", status == 1 ? s(o, "total") : "0.00");
        if (!j.has("express_name")) j.addProperty("express_name", "");
        if (!j.has("mail_no")) j.addProperty("mail_no", "");
        j.remove("deleted");
        // goods from two warehouses: one suborder (包裹) per warehouse, and the order itself lists none
        JsonObject byHouse = new JsonObject();
        for (JsonElement e : j.getAsJsonArray("product")) {
            String wh = s(e.getAsJsonObject(), "warehouse_code");
            if (!byHouse.has(wh)) byHouse.add(wh, new JsonArray());
            byHouse.getAsJsonArray(wh).add(e);
        }
        JsonArray suborders = new JsonArray();
        if (byHouse.size() > 1) {
            for (String wh : byHouse.keySet()) {
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement e : byHouse.getAsJsonArray(wh)) total = total.add(d(e.getAsJsonObject(), "total"));
                JsonObject sub = new JsonObject();
                sub.addProperty("orderid", s(o, "orderid") + "-" + (suborders.size() + 1));
                sub.addProperty("total", money(total));
                sub.add("product", byHouse.get(wh));
                suborders.add(sub);
            }
            j.add("product", new JsonArray());
        }
        j.add("suborder", suborders);
        return j;
    }

    private static void seed(Store st) {
        for (JsonObject a : st.addresses) fillRegionNames(st, a);
        for (JsonObject mc : st.memberCoupons) addMemberCoupon(st, mc);
        st.memberCoupons.removeIf(mc -> !mc.has("couponid"));
        for (JsonElement e : st.seed.getAsJsonArray("orders")) {
            JsonObject so = e.getAsJsonObject();
            JsonObject m = st.member(i(so, "userid"));
            JsonObject addr = Store.find(st.addresses, "addressid", i(so, "addressid"));
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement l : so.getAsJsonArray("lines")) lines.add(l.getAsJsonObject());
            JsonObject o = newOrder(st, m, addr, lines, s(so, "orderid"), s(so, "create_time"));
            o.addProperty("status", i(so, "status"));
            o.addProperty("express_name", s(so, "express_name"));
            o.addProperty("mail_no", s(so, "mail_no"));
            st.orders.add(o);
        }
    }

    static JsonObject order(Store st, String orderid) {
        for (JsonObject o : st.orders) if (s(o, "orderid").equals(orderid) && !Store.b(o, "deleted")) return o;
        throw new Fail("订单不存在");
    }

    private static JsonObject line(JsonObject o, int id) {
        for (JsonElement e : o.getAsJsonArray("product")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /** Amount still to pay on an unpaid shop order or wallet recharge. */
    private static BigDecimal unpaidAmount(Store st, String orderid) {
        for (JsonObject r : st.recharges) {
            if (s(r, "orderid").equals(orderid)) {
                if (i(r, "status") != 1) throw new Fail("该充值单已支付");
                return d(r, "money");
            }
        }
        JsonObject o = order(st, orderid);
        if (i(o, "status") != 1) throw new Fail(i(o, "status") == 9 ? "订单已取消" : "订单已支付");
        return d(o, "total");
    }

    private static JsonObject reject(Store st, int id) {
        JsonObject r = Store.find(st.rejects, "id", id);
        if (r == null) throw new Fail("退货申请不存在");
        return r;
    }

    // ---- 购物车 ----

    private static List<JsonObject> cart(Store st, int uid, boolean checkedOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : st.carts) if (i(r, "userid") == uid && (!checkedOnly || i(r, "is_checked") == 1)) rows.add(r);
        return rows;
    }

    private static JsonObject cartRow(Store st, Call c) {
        for (JsonObject r : cart(st, c.uid(), false)) if (i(r, "id") == c.pi("id")) return r;
        throw new Fail("购物车中没有该商品");
    }

    private static JsonObject cartJson(Store st, JsonObject row, int role) {
        JsonObject g = st.goods(i(row, "productid"));
        JsonObject j = Store.pick(row, "id", "userid", "productid", "number", "create_time", "is_checked", "update_time", "warehouse_code");
        j.addProperty("thumb", Goods.thumb(g));
        j.addProperty("price", money(Store.rolePrice(g, role)));
        j.addProperty("title", s(g, "title"));
        j.addProperty("item_code", s(g, "code"));
        j.addProperty("country", s(g, "country"));
        j.addProperty("weight", s(g, "weight"));
        j.addProperty("stock", Store.stock(g, s(row, "warehouse_code")));
        j.addProperty("warehouse_name", s(st.warehouse(s(row, "warehouse_code")), "name"));
        j.addProperty("reduce_id", 0);
        j.addProperty("original", s(g, "price"));
        j.addProperty("original_total", d(g, "price").multiply(new BigDecimal(i(row, "number"))).floatValue());
        return j;
    }

    private static JsonObject goods(Store st, int id) {
        JsonObject g = st.goods(id);
        if (g == null) throw new Fail("商品不存在或已下架");
        return g;
    }

    private static JsonObject cost(BigDecimal fee) {
        JsonObject reply = ok("");
        reply.addProperty("cost", fee.doubleValue());
        return reply;
    }

    // ---- 地址 ----

    private static List<JsonObject> addresses(Store st, int uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : st.addresses) if (i(a, "userid") == uid) mine.add(a);
        return mine;
    }

    private static JsonObject address(Store st, Call c) {
        for (JsonObject a : addresses(st, c.uid())) if (i(a, "addressid") == c.pi("addressid")) return a;
        throw new Fail("地址不存在");
    }

    private static void fillAddress(Store st, JsonObject a, Call c) {
        for (String k : new String[]{"name", "phone", "address"}) {
            if (c.p(k).isEmpty()) throw new Fail("请填写完整的收货信息");
        }
        JsonObject p = st.region(c.pi("provinceid")), city = st.region(c.pi("cityid")), area = st.region(c.pi("areaid"));
        if (p == null || city == null || area == null || i(city, "parentid") != i(p, "id") || i(area, "parentid") != i(city, "id")) {
            throw new Fail("请选择正确的所在地区");
        }
        for (String k : new String[]{"name", "phone", "address"}) a.addProperty(k, c.p(k));
        for (String k : new String[]{"provinceid", "cityid", "areaid"}) a.addProperty(k, c.pi(k));
        a.addProperty("update_time", (int) Store.epoch());
        fillRegionNames(st, a);
    }

    private static void fillRegionNames(Store st, JsonObject a) {
        a.addProperty("province", s(st.region(i(a, "provinceid")), "name"));
        a.addProperty("city", s(st.region(i(a, "cityid")), "name"));
        a.addProperty("area", s(st.region(i(a, "areaid")), "name"));
        if (!a.has("sort")) a.addProperty("sort", 0);
        if (!a.has("status")) a.addProperty("status", 1);
        if (!a.has("create_time")) a.addProperty("create_time", (int) Store.epoch());
        if (!a.has("update_time")) a.addProperty("update_time", i(a, "create_time"));
    }

    /** Makes a the only default (when asked); otherwise keeps exactly one default while addresses remain. */
    private static void setDefault(Store st, int uid, JsonObject a, boolean makeDefault) {
        List<JsonObject> mine = addresses(st, uid);
        boolean any = false;
        for (JsonObject x : mine) {
            if (makeDefault) x.addProperty("is_default", x == a ? 1 : 0);
            any |= i(x, "is_default") == 1;
        }
        if (!any && !mine.isEmpty()) mine.get(0).addProperty("is_default", 1);
    }

    // ---- 优惠券 ----

    private static void addMemberCoupon(Store st, JsonObject mc) {
        JsonObject tpl = Store.find(st.coupons, "id", i(mc, "coupon"));
        if (tpl == null || mc.has("couponid")) return;
        int id = st.newId();
        long now = Store.epoch();
        mc.addProperty("couponid", id);
        mc.addProperty("ticketid", "YXQ" + id);
        mc.addProperty("starttime", now - 86400);
        mc.addProperty("endtime", Store.b(mc, "expired") ? now - 3600 : now + 86400L * i(tpl, "days"));
        mc.addProperty("used", "");
        if (!st.memberCoupons.contains(mc)) st.memberCoupons.add(mc);
    }

    private static JsonObject memberCoupon(Store st, int uid, int couponid) {
        for (JsonObject mc : st.memberCoupons) if (i(mc, "userid") == uid && i(mc, "couponid") == couponid) return mc;
        return null;
    }

    private static JsonObject coupon(Store st, JsonObject mc) {
        return Store.find(st.coupons, "id", i(mc, "coupon"));
    }

    /** Unused, within its dates, and (when an order amount is given) the amount reaches its threshold. */
    private static boolean usable(Store st, JsonObject mc, BigDecimal amount) {
        long now = Store.epoch();
        return s(mc, "used").isEmpty() && now >= mc.get("starttime").getAsLong() && now <= mc.get("endtime").getAsLong()
                && (amount == null || amount.signum() > 0 && amount.compareTo(d(coupon(st, mc), "min")) >= 0);
    }

    private static JsonObject couponJson(Store st, JsonObject mc) {
        JsonObject tpl = coupon(st, mc);
        JsonObject j = Store.pick(mc, "couponid", "ticketid", "starttime", "endtime");
        j.addProperty("title", s(tpl, "title"));
        j.addProperty("price", s(tpl, "price"));
        j.addProperty("content", s(tpl, "content"));
        j.addProperty("min", s(tpl, "min"));
        return j;
    }

    private static String sha(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
