// Stand-in shop server: members (register, sign-in, passwords, info, real name, leader), SMS, wallet, bank cards,
// invoice tickets, feedback, uploads and achievement.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import shopserver.ShopServer.Call;
import shopserver.ShopServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.ok;
import static shopserver.Store.d;
import static shopserver.Store.i;
import static shopserver.Store.money;
import static shopserver.Store.s;

/**
 * Registers the member, SMS, wallet, bank card, invoice ticket, feedback, upload and achievement
 * handlers on the ShopServer. fillMember first gives every stored member all the user keys, so
 * userInfo and the wallet handlers can read them. Every handler reads and changes the shared Store
 * JSON objects and rejects a bad request by throwing Fail with the message the app shows.
 */
class Members {

    private static final String[] USER_KEYS = {"id", "phone", "username", "realname", "head", "birthday", "sex", "role",
            "rolename", "parentid", "idcard", "link", "is_authentication", "authenticationtype", "is_leader", "invitecode"};

    static void register(ShopServer srv) {
        Store st = srv.store;
        for (JsonObject m : st.members) fillMember(st, m);

        // ---- 注册登录 ----
        srv.open("/index.php/api/Member/sendRegMessage", c -> {
            String phone = phone(c);
            if (st.memberByPhone(phone) != null) throw new Fail("该手机号已注册");
            JsonObject reg = new JsonObject();
            reg.addProperty("nickname", c.p("nickname"));
            reg.addProperty("parentid", 0);
            if (!c.p("code").isEmpty()) {
                JsonObject parent = null;
                for (JsonObject m : st.members) if (s(m, "invitecode").equalsIgnoreCase(c.p("code"))) parent = m;
                if (parent == null) throw new Fail("推荐码不存在");
                reg.addProperty("parentid", i(parent, "id"));
            }
            st.pendingRegs.put(phone, reg);
            srv.sendSms(phone);
            return ok("验证码已发送");
        });
        srv.open("/index.php/api/Member/reg.html", c -> {
            String phone = phone(c);
            JsonObject reg = st.pendingRegs.get(phone);
            if (reg == null) throw new Fail("请先获取验证码");
            if (st.memberByPhone(phone) != null) throw new Fail("该手机号已注册");
            password(c.p("password"));
            if (!c.p("password").equals(c.p("confirm_pass"))) throw new Fail("两次输入的密码不一致");
            srv.checkSms(phone, c.p("verify"));
            JsonObject m = new JsonObject();
            int id = st.newId();
            m.addProperty("id", id);
            m.addProperty("phone", phone);
            m.addProperty("password", c.p("password"));
            m.addProperty("username", s(reg, "nickname").isEmpty() ? phone : s(reg, "nickname"));
            m.addProperty("role", 2);
            m.addProperty("parentid", i(reg, "parentid"));
            m.addProperty("is_leader", "0");
            m.addProperty("invitecode", "YX" + id);
            m.addProperty("balance", "0.00");
            fillMember(st, m);
            st.members.add(m);
            st.pendingRegs.remove(phone);
            return ok("注册成功");
        });
        srv.open("/index.php/api/Member/login", c -> {
            JsonObject m = st.memberByPhone(c.p("phone"));
            if (m == null) throw new Fail("该手机号未注册");
            if (!s(m, "password").equals(c.p("password"))) throw new Fail("密码错误");
            JsonObject session = new JsonObject();
            session.addProperty("uid", i(m, "id"));
            session.addProperty("sid", srv.newSession(i(m, "id")));
            JsonObject reply = ok("登录成功", userInfo(st, m));
            reply.add("session", session);
            return reply;
        });
        srv.open("/index.php/api/Member/getInfo.html", c -> ok("", userInfo(st, byPhone(st, c.p("phone")))));
        srv.open("/index.php/api/Member/sendMessage", c -> {
            srv.sendSms(phone(c));
            return ok("验证码已发送");
        });
        srv.open("/index.php/api/Member/forgetPassword", c -> {
            JsonObject m = byPhone(st, c.p("phone"));
            password(c.p("password"));
            srv.checkSms(c.p("phone"), c.p("verify"));
            m.addProperty("password", c.p("password"));
            return ok("密码已重置，请重新登录");
        });
        srv.open("/index.php/api/Member/resetPassword.html", c -> {
            JsonObject m = byPhone(st, c.p("phone"));
            if (!s(m, "password").equals(c.p("oldpassword"))) throw new Fail("原密码错误");
            password(c.p("password"));
            m.addProperty("password", c.p("password"));
            return ok("密码修改成功");
        });
        srv.open("/index.php/api/Member/modifyPhone", c -> {
            // the current number (step 1) or the new one (step 2)
            srv.checkSms(c.p("phone"), c.p("verify"));
            return ok("验证成功");
        });

        // ---- 个人信息 ----
        srv.open("/index.php/api/Member/editInfo", c -> {
            JsonObject m = byId(st, c.pi("id"));
            if (!c.p("phone").isEmpty()) {
                String phone = phone(c);
                JsonObject other = st.memberByPhone(phone);
                if (other != null && other != m) throw new Fail("该手机号已被使用");
                m.addProperty("phone", phone);
            }
            if (!c.p("head").isEmpty()) m.addProperty("head", c.p("head"));
            if (!c.p("birthday").isEmpty()) m.addProperty("birthday", c.p("birthday"));
            if (c.pi("sex") > 0) m.addProperty("sex", c.pi("sex"));
            return ok("修改成功");
        });
        srv.open("/index.php/api/member/realname.html", c -> {
            JsonObject m = byId(st, c.pi("id"));
            if (c.p("realname").isEmpty() || c.p("idcard").isEmpty()) throw new Fail("信息未填写完整");
            int type = c.pi("authenticationtype");
            if (c.p("authenticationtype").isEmpty() || type < 0 || type >= st.cardTypes.size()) throw new Fail("请选择证件类型");
            if (type == 0 && !c.p("idcard").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式错误");
            m.addProperty("realname", c.p("realname"));
            m.addProperty("idcard", c.p("idcard"));
            m.addProperty("authenticationtype", String.valueOf(type));
            m.addProperty("is_authentication", "2");
            return ok("实名认证成功");
        });
        srv.open("/index.php/api/Member/cardType", c -> ok("", st.cardTypes));
        srv.auth("/index.php/api/member/isLeader.html", c -> {
            JsonObject m = c.me();
            if (i(m, "role") != 2 || !"1".equals(s(m, "is_leader"))) throw new Fail("暂不满足升级条件");
            m.addProperty("role", 1);
            m.addProperty("rolename", s(st.roles, "1"));
            m.addProperty("is_leader", "0");
            m.addProperty("link", "/upload/qr/" + i(m, "id") + ".png");
            return ok("升级成功");
        });
        srv.open("/index.php/api/member/feedback.html", c -> {
            if (c.p("content").isEmpty()) throw new Fail("请填写反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("id", st.newId());
            f.addProperty("userid", c.member == null ? 0 : c.uid());
            f.addProperty("phone", c.p("phone"));
            f.addProperty("content", c.p("content"));
            f.addProperty("create_time", Store.now());
            st.feedbacks.add(f);
            return ok("提交成功，感谢您的反馈");
        });
        srv.auth("/index.php/api/member_ticket/add.html", c -> {
            for (String k : new String[]{"name", "code", "address", "phone", "bank", "account"}) {
                if (c.p(k).isEmpty()) throw new Fail("信息未填写完整");
            }
            st.tickets.removeIf(t -> i(t, "userid") == c.uid());
            JsonObject t = new JsonObject();
            t.addProperty("id", st.newId());
            t.addProperty("userid", c.uid());
            for (String k : new String[]{"name", "code", "address", "phone", "bank", "account"}) t.addProperty(k, c.p(k));
            t.addProperty("create_time", Store.now());
            st.tickets.add(t);
            return ok("提交成功");
        });
        srv.open("/api/order/upload", c -> {
            if (c.file == null) throw new Fail("请选择上传的文件");
            String name = System.currentTimeMillis() + "_" + (c.fileName == null ? "file" : c.fileName.replaceAll("[^\\w.]", "_"));
            st.uploads.put(name, c.file);
            JsonObject reply = ok("上传成功");
            reply.addProperty("path", "/upload/" + name);
            return reply;
        });

        // ---- 银行卡 ----
        srv.auth("/index.php/api/member_card/index.html", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject card : st.cards) if (i(card, "userid") == c.uid()) mine.add(card);
            return ok("", Store.array(mine));
        });
        srv.open("/index.php/api/Member/getCardMsg", c -> ok("", cardBin(st, c.p("cardnum"))));
        srv.auth("/index.php/api/member_card/add.html", c -> {
            String num = c.p("cardnum").replace(" ", "");
            if (c.p("realname").isEmpty() || c.p("phone").isEmpty()) throw new Fail("信息未填写完整");
            if (!num.matches("\\d{16,19}")) throw new Fail("银行卡号格式错误");
            cardBin(st, num);
            for (JsonObject card : st.cards) if (s(card, "cardnum").equals(num)) throw new Fail("该银行卡已绑定");
            srv.checkSms(c.p("phone"), c.p("code"));
            JsonObject card = new JsonObject();
            card.addProperty("id", st.newId());
            card.addProperty("userid", c.uid());
            card.addProperty("realname", c.p("realname"));
            card.addProperty("phone", c.p("phone"));
            card.addProperty("cardnum", num);
            card.addProperty("number", num.substring(num.length() - 4));
            card.addProperty("bank", c.p("bank"));
            card.addProperty("type", c.p("type"));
            card.addProperty("cardname", c.p("cardname"));
            card.addProperty("create_time", Store.now());
            st.cards.add(card);
            return ok("添加成功");
        });

        // ---- 钱包 ----
        srv.auth("/index.php/api/member_wallet/index", c -> {
            JsonObject m = c.me();
            JsonObject w = new JsonObject();
            w.addProperty("id", i(m, "id"));
            w.addProperty("userid", i(m, "id"));
            w.addProperty("use_money", money(d(m, "balance")));
            w.addProperty("wait_money", money(d(m, "wait_money")));
            w.addProperty("percentage_money", money(d(m, "percentage_money")));
            w.addProperty("pay_money", money(d(m, "pay_money")));
            w.addProperty("recharge_money", money(d(m, "recharge_money")));
            w.addProperty("total", money(d(m, "balance").add(d(m, "wait_money"))));
            return ok("", w);
        });
        srv.auth("/index.php/api/member_wallet/get_list", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : st.walletItems) if (i(w, "uid") == c.uid()) mine.add(0, w);
            return ok("", Store.array(mine));
        });
        srv.auth("/index.php/api/member_wallet/recharge", c -> {
            BigDecimal amount = c.pd("money");
            if (amount.signum() <= 0) throw new Fail("请输入正确的充值金额");
            JsonObject r = new JsonObject();
            r.addProperty("orderid", st.newOrderId("CZ"));
            r.addProperty("userid", c.uid());
            r.addProperty("money", money(amount));
            r.addProperty("status", 1);
            r.addProperty("create_time", Store.now());
            st.recharges.add(r);
            return ok(s(r, "orderid"));
        });
        srv.auth("/index.php/api/member_wallet/withdraw", c -> {
            JsonObject m = c.me();
            BigDecimal amount = c.pd("money");
            if (s(m, "realname").isEmpty()) throw new Fail("请先实名认证");
            if (c.p("alipayaccount").isEmpty()) throw new Fail("请输入支付宝账号");
            if (amount.signum() <= 0) throw new Fail("请输入正确的提现金额");
            if (amount.compareTo(d(m, "balance")) > 0) throw new Fail("可提现余额不足");
            m.addProperty("balance", money(d(m, "balance").subtract(amount)));
            m.addProperty("wait_money", money(d(m, "wait_money").add(amount)));
            walletItem(st, m, "提现至支付宝 " + c.p("alipayaccount"), amount, 2, "", 3);
            return ok("提现申请已提交，请等待审核");
        });

        // ---- 我的业绩 ----
        srv.auth("/index.php/api/Member/achievement", c -> {
            int me = c.uid();
            List<JsonObject> self = achievementOrders(st, me, "self");
            List<JsonObject> benefit = achievementOrders(st, me, "benefit");
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject o : self) total = total.add(d(o, "total"));
            for (JsonObject o : benefit) total = total.add(d(o, "total"));
            JsonObject a = new JsonObject();
            a.addProperty("self_num", self.size());
            a.addProperty("benefit_num", benefit.size());
            a.addProperty("recommend_benefit_num", achievementOrders(st, me, "r_benefit").size());
            a.addProperty("recommend_kol_num", achievementOrders(st, me, "r_kol").size());
            a.addProperty("total", total.doubleValue());
            return ok("", a);
        });
        srv.auth("/index.php/api/Member/achievementList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : achievementOrders(st, c.uid(), c.p("type"))) out.add(Orders.orderJson(st, o));
            return ok("", out);
        });
    }

    /**
     * 业绩订单 (paid orders): self = the member's own; benefit = those of members it recommended;
     * r_kol / r_benefit = those of recommended 领创者KOL / other members.
     */
    static List<JsonObject> achievementOrders(Store st, int me, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.orders) {
            int status = i(o, "status");
            if (status < 2 || status > 5) continue;
            JsonObject buyer = st.member(i(o, "userid"));
            boolean child = buyer != null && i(buyer, "parentid") == me;
            boolean add;
            switch (type) {
                case "self": add = i(o, "userid") == me; break;
                case "benefit": add = child; break;
                case "r_kol": add = child && i(buyer, "role") == 1; break;
                case "r_benefit": add = child && i(buyer, "role") != 1; break;
                default: throw new Fail("业绩类型错误");
            }
            if (add) out.add(0, o);
        }
        out.sort(java.util.Comparator.comparing((JsonObject o) -> s(o, "create_time")).reversed());
        return out;
    }

    /** 钱包明细: type 1 = 收入 (+), 2 = 支出 (-); order_type 1 = 订单, 2 = 充值, 3 = 提现. */
    static void walletItem(Store st, JsonObject m, String title, BigDecimal amount, int type, String orderid, int orderType) {
        JsonObject w = new JsonObject();
        w.addProperty("id", st.newId());
        w.addProperty("uid", i(m, "id"));
        w.addProperty("title", title);
        w.addProperty("money", money(amount));
        w.addProperty("pay_total", money(amount));
        w.addProperty("original_total", money(amount));
        w.addProperty("type", type);
        w.addProperty("orderid", orderid);
        w.addProperty("order_type", orderType);
        w.addProperty("date_time", (int) Store.epoch());
        w.addProperty("create_time", Store.now());
        st.walletItems.add(w);
    }

    static JsonObject userInfo(Store st, JsonObject m) {
        return Store.pick(m, USER_KEYS);
    }

    private static void fillMember(Store st, JsonObject m) {
        for (String k : USER_KEYS) if (!m.has(k)) m.add(k, new JsonPrimitive(""));
        for (String k : new String[]{"sex", "parentid"}) if (s(m, k).isEmpty()) m.addProperty(k, 0);
        m.addProperty("rolename", s(st.roles, s(m, "role")));
        if (s(m, "is_authentication").isEmpty()) m.addProperty("is_authentication", "0");
        for (String k : new String[]{"balance", "wait_money", "percentage_money", "pay_money", "recharge_money"}) {
            if (!m.has(k)) m.addProperty(k, "0.00");
        }
    }

    /** 银行卡识别: the longest known card prefix. */
    private static JsonObject cardBin(Store st, String cardnum) {
        JsonObject best = null;
        for (JsonObject bin : st.cardBins) {
            if (cardnum.startsWith(s(bin, "prefix")) && (best == null || s(bin, "prefix").length() > s(best, "prefix").length())) best = bin;
        }
        if (best == null) throw new Fail("无法识别该银行卡，请核对卡号");
        JsonObject card = Store.pick(best, "bankname", "cardtype", "cardname");
        card.addProperty("cardnum", cardnum);
        return card;
    }

    private static String phone(Call c) {
        String phone = c.p("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static void password(String pwd) {
        if (pwd.length() < 6) throw new Fail("密码长度不能少于6位");
    }

    private static JsonObject byPhone(Store st, String phone) {
        JsonObject m = st.memberByPhone(phone);
        if (m == null) throw new Fail("该手机号未注册");
        return m;
    }

    private static JsonObject byId(Store st, int id) {
        JsonObject m = st.member(id);
        if (m == null) throw new Fail("用户不存在");
        return m;
    }
}
