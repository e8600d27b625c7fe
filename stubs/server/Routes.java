package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import server.BackendServer.Fail;
import server.BackendServer.Req;

/**
 * Stand-in for the app's backend services (can't be had here): one handler per path of
 * api/service/*Api, reading and changing the state loaded from seed.json. Answers carry the
 * field names of the app's beans (com.dalsatro.bean).
 */
class Routes {

    /** Paths that log in or register: a stale token doesn't stop them. */
    static final Set<String> AUTH_PATHS = new HashSet<>(Arrays.asList("fs-user/user/send", "fs-user/user/register",
            "fs-user/user/logina", "fs-user/user/loginb", "fs-user/user/save"));
    private static final int PAGE_SIZE = 10;

    private final BackendServer s;
    private final JsonObject db;
    private int serial = 100;

    private Routes(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    static void register(BackendServer s) {
        new Routes(s).init();
    }

    // ---- helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    private static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name)) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    private static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(o, name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String fmt(double v) {
        return String.format("%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String nextCode(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++serial);
    }

    private String img(String tag) {
        return s.baseUrl() + "img/placeholder.png?" + tag;
    }

    /** One page (number from 1) of ten; beyond the last page it is empty. */
    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** {pageCount (page size, 0 when the page is empty), totalPage, pageNum, records}. */
    private static JsonObject paged(List<JsonObject> all, int page) {
        JsonArray records = page(all, page);
        return obj("pageCount", records.size() == 0 ? 0 : PAGE_SIZE, "totalPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "pageNum", Math.max(page, 1), "records", records);
    }

    private JsonObject goods(String code) {
        for (JsonObject g : list(db, "goods")) {
            if (str(g, "goodsCode").equals(code)) {
                return g;
            }
        }
        throw new Fail("商品不存在");
    }

    private JsonObject userWhere(String field, String value) {
        for (JsonObject u : list(db, "users")) {
            if (value != null && str(u, field).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject holding(JsonObject user, String goodsCode) {
        for (JsonObject h : list(user, "holdings")) {
            if (str(h, "goodsCode").equals(goodsCode)) {
                return h;
            }
        }
        goods(goodsCode);
        JsonObject h = obj("id", ++serial, "goodsCode", goodsCode, "normalNum", 0, "lockNum", 0, "sellPlanNum", 0, "holdYear", "0");
        arr(user, "holdings").add(h);
        return h;
    }

    private static void add(JsonObject o, String field, double delta) {
        double v = num(o, field) + delta;
        if (field.equals("balance") || field.equals("amount")) {
            o.addProperty(field, money(v));
        } else {
            o.addProperty(field, (long) v);
        }
    }

    private static void checkTrade(JsonObject user, String md5) {
        if (str(user, "transactionPassword").isEmpty()) {
            throw new Fail("请先设置交易密码");
        }
        if (!str(user, "transactionPassword").equals(md5)) {
            throw new Fail("交易密码错误");
        }
    }

    private static void samePasswords(String a, String b) {
        if (a == null || a.isEmpty() || !a.equals(b)) {
            throw new Fail("两次输入的密码不一致");
        }
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(s.codes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        s.codes.remove(mobile);
    }

    private static void addFirst(JsonObject o, String name, JsonObject item) {
        JsonArray old = arr(o, name);
        JsonArray a = new JsonArray();
        a.add(item);
        a.addAll(old);
        o.add(name, a);
    }

    private void addDeal(JsonObject user, String goodsCode, String type, int num, double unitPrice, double amount) {
        addFirst(user, "deals", obj("goodsCode", goodsCode, "treeTradeType", type, "num", num, "unitPrice", unitPrice, "yuanAmount", money(amount), "time", now()));
    }

    private void addGift(JsonObject user, String goodsCode, String type, int num, String relation) {
        addFirst(user, "gifts", obj("goodsCode", goodsCode, "treeTradeType", type, "num", num, "relationUserName", relation, "time", now()));
    }

    private JsonObject dealOut(JsonObject d) {
        double amount = num(d, "yuanAmount");
        double price = num(d, "unitPrice");
        return obj("goodsName", str(goods(str(d, "goodsCode")), "name"), "transactionTime", str(d, "time"), "groverAccountDetail",
                obj("treeTradeType", str(d, "treeTradeType"), "yuanAmount", amount, "unitPrice", price, "num", d.get("num"),
                        "amountFormat", fmt(amount), "priceFormat", fmt(price), "createDateTimeFormat", str(d, "time")));
    }

    private JsonObject giftOut(JsonObject g) {
        return obj("name", str(g, "relationUserName"), "goodsName", str(goods(str(g, "goodsCode")), "name"), "transactionTime", str(g, "time"),
                "groverAccountDetail", obj("treeTradeType", str(g, "treeTradeType"), "num", g.get("num"),
                        "relationUserName", str(g, "relationUserName"), "createDateTimeFormat", str(g, "time")));
    }

    private List<JsonObject> map(List<JsonObject> in, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            out.add(f.apply(o));
        }
        return out;
    }

    private static double minPrice(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonObject t : list(g, "stocks")) {
            min = Math.min(min, num(t, "price"));
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    private static int stock(JsonObject g) {
        int n = 0;
        for (JsonObject t : list(g, "stocks")) {
            n += t.get("number").getAsInt();
        }
        return n;
    }

    private JsonObject goodsDto(JsonObject g) {
        return obj("name", str(g, "name"), "title", str(g, "title"), "headPic", str(g, "headPic"), "produceArea", str(g, "produceArea"),
                "haveYear", str(g, "haveYear"), "perOutput", str(g, "perOutput"));
    }

    private JsonObject detail(JsonObject g) {
        JsonObject d = g.deepCopy();
        d.remove("stocks");
        d.remove("market");
        d.addProperty("currentPrice", minPrice(g));
        d.addProperty("stock", stock(g));
        d.addProperty("num", stock(g));
        return d;
    }

    private JsonObject userOut(JsonObject u) {
        return obj("id", u.get("id"), "username", str(u, "username"), "name", str(u, "name"), "userType", u.get("userType"),
                "headPortrait", str(u, "headPortrait"), "userStatus", u.get("userStatus"),
                "transactionPasswordType", !str(u, "transactionPassword").isEmpty(), "transactionPassword", str(u, "transactionPassword"),
                "score", u.get("score"), "sex", str(u, "sex"), "birthday", str(u, "birthday"));
    }

    private JsonObject login(JsonObject u) {
        return obj("token", s.newToken(u), "registGiftStatus", u.get("registGiftStatus").getAsBoolean(), "user", userOut(u));
    }

    private List<JsonObject> plans(String goodsCode, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(db, "sellPlans")) {
            if ((goodsCode == null || str(p, "goodsCode").equals(goodsCode)) && (status == null || str(p, "sellStatus").equals(status))) {
                out.add(p);
            }
        }
        return out;
    }

    private List<JsonObject> ownPlans(JsonObject user, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plans(null, status)) {
            if (num(p, "owner") == num(user, "id")) {
                out.add(0, p);
            }
        }
        return out;
    }

    /** Plans of other users selling the goods at or below the price, cheapest first (all prices when price < 0). */
    private List<JsonObject> onSale(JsonObject buyer, String goodsCode, double price) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : plans(goodsCode, "WAIT_SELL")) {
            if ((buyer == null || num(p, "owner") != num(buyer, "id")) && (price < 0 || num(p, "unitPrice") <= price + 0.001)) {
                out.add(p);
            }
        }
        out.sort((a, b) -> Double.compare(num(a, "unitPrice"), num(b, "unitPrice")));
        return out;
    }

    private static int remain(List<JsonObject> plans) {
        int n = 0;
        for (JsonObject p : plans) {
            n += p.get("remainNum").getAsInt();
        }
        return n;
    }

    private JsonObject order(JsonObject user, String code) {
        for (JsonObject o : list(user, "orders")) {
            if (str(o, "orderCode").equals(code)) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private JsonObject address(JsonObject user, String id) {
        for (JsonObject a : list(user, "addresses")) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** A new unpaid order taking the goods from its stock tiers, cheapest first, up to maxPrice. */
    private JsonObject newOrder(JsonObject user, JsonObject g, int n, double maxPrice, int orderType, String kind) {
        if (n <= 0) {
            throw new Fail("请选择购买数量");
        }
        List<JsonObject> tiers = list(g, "stocks");
        tiers.sort((a, b) -> Double.compare(num(a, "price"), num(b, "price")));
        int available = 0;
        for (JsonObject t : tiers) {
            available += num(t, "price") <= maxPrice + 0.001 ? t.get("number").getAsInt() : 0;
        }
        if (available < n) {
            throw new Fail("库存不足");
        }
        JsonArray lines = new JsonArray();
        double amount = 0;
        int left = n;
        for (JsonObject t : tiers) {
            int take = Math.min(left, t.get("number").getAsInt());
            if (take > 0 && num(t, "price") <= maxPrice + 0.001) {
                add(t, "number", -take);
                lines.add(obj("price", num(t, "price"), "num", take));
                amount += take * num(t, "price");
                left -= take;
            }
        }
        JsonObject o = obj("orderCode", nextCode("DD"), "orderType", orderType, "kind", kind, "goodsCode", str(g, "goodsCode"), "num", n,
                "unitPrice", money(amount / n), "amount", money(amount), "freight", 0.0, "status", 0, "createTime", System.currentTimeMillis(), "lines", lines);
        addFirst(user, "orders", o);
        return o;
    }

    private JsonObject marketOrderOut(JsonObject o) {
        JsonArray dtos = new JsonArray();
        for (JsonObject l : list(o, "lines")) {
            dtos.add(obj("buyNumber", l.get("num"), "price", l.get("price")));
        }
        return obj("orderCode", str(o, "orderCode"), "orderPrice", o.get("amount"), "unitPrice", o.get("unitPrice"), "showOrderDetailDtos", dtos);
    }

    /** Balance paid: trees go to the holdings, goods wait to be shipped. */
    private void markPaid(JsonObject user, JsonObject o) {
        String code = str(o, "goodsCode");
        int n = o.get("num").getAsInt();
        if (o.get("orderType").getAsInt() == 2) {
            o.addProperty("status", 1);
            addDeal(user, code, "PAY", n, num(o, "unitPrice"), num(o, "amount"));
            return;
        }
        o.addProperty("status", 3);
        if ("market".equals(str(o, "kind"))) {
            int left = n;
            for (JsonObject p : onSale(user, code, num(o, "maxPrice"))) {
                int take = Math.min(left, p.get("remainNum").getAsInt());
                double price = num(p, "unitPrice");
                add(p, "remainNum", -take);
                add(p, "reachNum", take);
                if (p.get("remainNum").getAsInt() == 0) {
                    p.addProperty("sellStatus", "COMPLETE");
                }
                JsonObject seller = userWhere("id", str(p, "owner"));
                if (seller != null) {
                    add(seller, "balance", take * price);
                    add(holding(seller, code), "sellPlanNum", -take);
                    addDeal(seller, code, "SELL", take, price, take * price);
                }
                left -= take;
            }
            addFirst(db, "latestDeals", obj("goodsCode", code, "dealTime", now(), "type", "买入", "price", num(o, "unitPrice"), "num", n, "amount", num(o, "amount")));
        }
        if ("gift".equals(str(o, "kind"))) {
            JsonObject gift = db.getAsJsonObject("rewards").getAsJsonObject("makerGift");
            add(holding(user, str(gift, "rewardGoodsCode")), "normalNum", gift.get("rewardGoodsNumber").getAsInt());
        } else {
            add(holding(user, code), "normalNum", n);
        }
        addDeal(user, code, "BUY", n, num(o, "unitPrice"), num(o, "amount"));
    }

    private void giveTree(JsonObject user, Req r, JsonObject to) {
        if (to == null) {
            throw new Fail("用户不存在");
        }
        if (to == user) {
            throw new Fail("不能赠送给自己");
        }
        if (r.s("transactionPassword") != null) {
            checkTrade(user, r.s("transactionPassword"));
        }
        String code = r.s("goodsCode");
        int n = r.i("number");
        goods(code);
        JsonObject h = holding(user, code);
        if (n <= 0 || h.get("normalNum").getAsInt() < n) {
            throw new Fail("可赠送数量不足");
        }
        add(h, "normalNum", -n);
        add(holding(to, code), "normalNum", n);
        addGift(user, code, "GIVE", n, str(to, "name"));
        addGift(to, code, "BE_GIVEN_AWAY", n, str(user, "name"));
    }

    private JsonObject consignOut(JsonObject p, int n, boolean withSellCode) {
        JsonObject g = goods(str(p, "goodsCode"));
        JsonObject o = obj("headPic", str(g, "headPic"), "name", str(g, "name"), "num", n, "produceArea", str(g, "produceArea"),
                "ageYear", g.get("treeAge").getAsString(), "holdYear", g.get("haveYearNum").getAsString(), "price", fmt(num(p, "unitPrice")), "goodsCode", str(g, "goodsCode"));
        if (withSellCode) {
            o.addProperty("sellCode", str(p, "sellCode"));
        }
        return o;
    }

    private JsonObject accountOf(JsonObject user, String id) {
        for (JsonObject a : list(user, "accounts")) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject reward(String name) {
        return db.getAsJsonObject("rewards").getAsJsonObject(name);
    }

    /** A reward's detail for one month ("2024-04"); no data for a month it holds none for. */
    private JsonElement monthDetail(String name, String month) {
        JsonElement detail = month == null ? null : reward(name).get(month);
        return detail == null ? JsonNull.INSTANCE : detail;
    }

    // ---- routes ----

    private void init() {
        for (JsonObject g : list(db, "goods")) {
            String code = str(g, "goodsCode");
            g.addProperty("headPic", img("goods=" + code));
            JsonArray pics = new JsonArray();
            pics.add(img("goods=" + code + "&n=1"));
            pics.add(img("goods=" + code + "&n=2"));
            g.add("bannerPics", pics);
            g.addProperty("detailWebUrl", s.baseUrl() + "page/goods-" + code);
            g.addProperty("purchaseAgreementUrl", s.baseUrl() + "page/purchase-agreement");
        }
        for (JsonObject u : list(db, "users")) {
            for (JsonObject o : list(u, "orders")) {
                o.addProperty("createTime", System.currentTimeMillis() - (long) num(o, "minutesAgo") * 60000);
                o.addProperty("kind", "stock");
            }
        }

        // ---- LoginApi, PasswordApi: users ----
        s.route("fs-user/user/send", false, r -> {
            if (r.s("mobile") == null || r.s("mobile").isEmpty()) {
                throw new Fail("请输入手机号");
            }
            s.issueCode(r.s("mobile"));
            return null;
        });
        s.route("fs-user/user/send_reset", true, r -> {
            s.issueCode(str(r.user, "username"));
            return null;
        });
        s.route("fs-user/user/register", false, r -> {
            String mobile = r.s("mobile");
            if (userWhere("username", mobile) != null) {
                throw new Fail("该手机号已注册");
            }
            samePasswords(r.s("passworda"), r.s("passwordb"));
            checkCode(mobile, r.s("code"));
            int id = 10001;
            for (JsonObject u : list(db, "users")) {
                id = Math.max(id, u.get("id").getAsInt() + 1);
            }
            arr(db, "users").add(obj("id", id, "username", mobile, "name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "password", r.s("passworda"), "transactionPassword", "", "headPortrait", img("user=" + id), "sex", "", "birthday", "",
                    "userType", 1, "userStatus", 0, "score", 0, "balance", 0.0, "frozen", 0.0, "registGiftStatus", true,
                    "signInDay", 0, "signInToDay", false, "referralMobile", r.s("referralMobile")));
            return new JsonObject();
        });
        s.route("fs-user/user/logina", false, r -> {
            JsonObject u = userWhere("username", r.s("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            if (!str(u, "password").equals(r.s("password"))) {
                throw new Fail("密码错误");
            }
            return login(u);
        });
        s.route("fs-user/user/loginb", false, r -> {
            JsonObject u = userWhere("username", r.s("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            checkCode(r.s("mobile"), r.s("code"));
            return login(u);
        });
        s.route("fs-user/user/save", false, r -> {
            JsonObject u = userWhere("username", r.s("mobile"));
            if (u == null) {
                throw new Fail("该手机号未注册");
            }
            samePasswords(r.s("passworda"), r.s("passwordb"));
            checkCode(r.s("mobile"), r.s("code"));
            u.addProperty("password", r.s("passworda"));
            return null;
        });
        s.route("fs-user/user/exit", true, r -> {
            s.tokens.remove(r.token);
            return null;
        });
        s.route("fs-user/userinformation/update_password", true, r -> {
            boolean trade = "1".equals(r.s("type"));
            String field = trade ? "transactionPassword" : "password";
            if (!str(r.user, field).equals(r.s("oldPassword"))) {
                throw new Fail(trade ? "原交易密码错误" : "原密码错误");
            }
            samePasswords(r.s("newPassworda"), r.s("newPasswordb"));
            r.user.addProperty(field, r.s("newPassworda"));
            return null;
        });
        s.route("fs-user/userinformation/insert_transaction_password", true, r -> {
            samePasswords(r.s("newPassworda"), r.s("newPasswordb"));
            r.user.addProperty("transactionPassword", r.s("newPassworda"));
            return null;
        });
        s.route("fs-user/userinformation/reset_transaction_password", true, r -> {
            samePasswords(r.s("newPassworda"), r.s("newPasswordb"));
            checkCode(r.s("phoneNumber") != null ? r.s("phoneNumber") : str(r.user, "username"), r.s("code"));
            r.user.addProperty("transactionPassword", r.s("newPassworda"));
            return null;
        });
        s.route("fs-user/userinformation/check_transaction_password", true, r -> {
            checkTrade(r.user, r.s("newPassworda"));
            r.user.addProperty("tradeChecked", true);
            return null;
        });
        s.route("fs-user/user/get_registration_agreement", false, r -> s.baseUrl() + "page/registration-agreement");
        s.route("fs-user/user/get_user_privacy", false, r -> s.baseUrl() + "page/privacy");
        s.route("fs-user/userinformation/find_user_agreement", false, r -> s.baseUrl() + "page/user-agreement");
        s.route("fs-user/userinformation/find_point_service", false, r -> s.baseUrl() + "page/point-service");
        s.route("fs-user/userinformation/find_gift_package", false, r -> s.baseUrl() + "page/gift-package");
        s.route("fs-user/v1/grover_account/getRegistGift", true, r -> {
            if (!r.user.get("registGiftStatus").getAsBoolean()) {
                throw new Fail("新人礼包已领取");
            }
            JsonObject gift = db.getAsJsonObject("registGift");
            add(holding(r.user, str(gift, "goodsCode")), "normalNum", gift.get("num").getAsInt());
            addGift(r.user, str(gift, "goodsCode"), "BE_GIVEN_AWAY", gift.get("num").getAsInt(), "新人礼包");
            r.user.addProperty("registGiftStatus", false);
            return null;
        });

        // ---- UserInfoApi ----
        s.route("fs-user/userinformation/findby_user_id", true, r -> userOut(r.user));
        for (String[] f : new String[][]{{"update_birthday", "birthday", "birthday"}, {"update_sex", "sex", "sex"},
                {"update_name", "name", "name"}, {"update_headportrait", "url", "headPortrait"}}) {
            s.route("fs-user/userinformation/" + f[0], true, r -> {
                if (r.s(f[1]) == null || r.s(f[1]).isEmpty()) {
                    throw new Fail("内容不能为空");
                }
                r.user.addProperty(f[2], r.s(f[1]));
                return null;
            });
        }
        s.route("fs-user/userIdNumber/insert_user_id_number", true, r -> {
            if (r.s("userName") == null || r.s("userName").isEmpty() || r.s("userIdNumber") == null || r.s("userIdNumber").isEmpty()) {
                throw new Fail("请填写姓名和身份证号");
            }
            r.user.add("certification", obj("userName", r.s("userName"), "userIdNumber", r.s("userIdNumber"), "userIdNumberUrl", r.s("userIdNumberUrl")));
            r.user.addProperty("userStatus", 1);
            return null;
        });
        s.route("fs-user/userinformation/user/share", true, r -> new JsonObject());
        s.route("fs-user/userinformation/find_app_version", false, r -> db.get("version"));
        s.route("fs-user/userinformation/insert_mobile_devices", false, r -> null);
        s.route("fs-sms/qiniu/up/token", true, r -> "stand-in-upload-token");
        s.route("fs-user/user/show_qrcode", true, r -> obj("userName", str(r.user, "name"), "headPortrait", str(r.user, "headPortrait"),
                "qrCodeUrl", img("qr=" + str(r.user, "id"))));

        // ---- promotion ----
        JsonObject promotion = db.getAsJsonObject("promotion");
        s.route("fs-user/promotion/info", true, r -> promotion.get("advertise"));
        s.route("fs-user/user/popularizerImage", true, r -> promotion.getAsJsonObject("popularizer").get("popularImage").getAsString());
        s.route("fs-user/user/popularizerImage_v1_1", true, r -> promotion.get("popularizer"));
        s.route("fs-order/amountOrder", true, r -> {
            // monthNum comes as e.g. 2024-4; no month answers the whole
            JsonObject all = promotion.getAsJsonObject("statistics");
            if (r.q("monthNum") == null || r.q("monthNum").isEmpty()) {
                return all;
            }
            String[] ym = r.q("monthNum").split("-");
            String month = String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
            JsonArray rows = new JsonArray();
            int orders = 0;
            double amount = 0;
            for (JsonObject m : list(all, "amountList")) {
                if (str(m, "date").equals(month)) {
                    rows.add(m);
                    orders += (int) num(m, "num");
                    amount += num(m, "amount");
                }
            }
            return obj("orderNum", orders, "amount", amount, "amountList", rows);
        });
        s.route("fs-user/promotion/customerList", true, r -> obj("totalCount", arr(r.user, "customers").size(), "records", page(list(r.user, "customers"), r.qi("pageNum", 1))));
        s.route("fs-user/user/my_friend", true, r -> {
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject u : list(db, "users")) {
                if (u != r.user) {
                    friends.add(obj("id", u.get("id"), "name", str(u, "name"), "username", str(u, "username"), "headPortrait", str(u, "headPortrait")));
                }
            }
            return paged(friends, r.qi("number", 1));
        });

        // ---- goods, banners, market ----
        s.route("fs-goods/goods/query_goods_type_secondary", false, r -> {
            JsonArray records = new JsonArray();
            for (JsonObject g : list(db, "goods")) {
                if (g.has("market")) {
                    records.add(obj("name", str(g, "name"), "goodsCode", str(g, "goodsCode"), "purchaseAgreementUrl", str(g, "purchaseAgreementUrl")));
                }
            }
            return obj("records", records);
        });
        BackendServer.Handler banners = r -> {
            JsonArray pics = new JsonArray();
            for (JsonObject b : list(db, "banners")) {
                if (str(b, "goodsType").equals(r.q("goodsType"))) {
                    pics.add(obj("broadcastPic", str(b, "broadcastPic")));
                }
            }
            return obj("goodsBroadcastPics", pics.size() > 0 ? pics : arr(db, "banners"));
        };
        s.route("fs-goods/goods_broadcast_pic/query", false, banners);
        s.route("fs-goods/goods_broadcast_pic/queryPic", false, banners);
        s.route("fs-goods/goods/query_goods", false, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (String type : new String[]{r.q("goodsType"), "0"}) {
                for (JsonObject g : found.isEmpty() ? list(db, "goods") : new ArrayList<JsonObject>()) {
                    if (str(g, "goodsType").equals(type)) {
                        found.add(obj("goodsCode", str(g, "goodsCode"), "name", str(g, "name"), "title", str(g, "title"), "price", fmt(minPrice(g)),
                                "activityTitle", str(g, "activityTitle"), "headPic", str(g, "headPic"), "haveYearNum", str(g, "haveYearNum"),
                                "treeAge", str(g, "treeAge"), "produceArea", str(g, "produceArea")));
                    }
                }
            }
            return paged(found, r.qi("number", 1));
        });
        s.route("fs-goods/goods/get_by_goods_code", false, r -> detail(goods(r.q("goodsCode"))));
        s.route("fs-goods/goods/get_by_goods_code_new", false, r -> detail(goods(r.q("goodsCode"))));
        s.route("fs-goods/v1/stock/get_stock", false, r -> goods(r.q("goodsCode")).get("stocks"));
        s.route("fs-goods/v1/stock/get_stock_secondary", false, r -> {
            JsonObject g = goods(r.q("goodsCode"));
            TreeMap<Double, Integer> byPrice = new TreeMap<>();
            for (JsonObject p : onSale(r.user, str(g, "goodsCode"), -1)) {
                byPrice.merge(num(p, "unitPrice"), p.get("remainNum").getAsInt(), Integer::sum);
            }
            JsonArray records = new JsonArray();
            int total = 0;
            for (Double price : byPrice.keySet()) {
                records.add(obj("goodsCode", str(g, "goodsCode"), "name", str(g, "name"), "headPic", str(g, "headPic"), "price", price, "number", byPrice.get(price)));
                total += byPrice.get(price);
            }
            return obj("totalNum", total, "records", records);
        });
        s.route("fs-order/v1/sell_plan/find_by_goods_code", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : r.qi("number", 1) > 1 ? new ArrayList<JsonObject>() : onSale(null, r.q("goodsCode"), -1)) {
                JsonObject seller = userWhere("id", str(p, "owner"));
                out.add(obj("name", str(seller, "name"), "username", str(seller, "username"), "headPortrait", str(seller, "headPortrait"),
                        "totalNum", p.get("remainNum")));
            }
            return out;
        });
        s.route("fs-order/v1/sell_plan/find_latest_sell_by_goods_code", false, r -> {
            TreeMap<Double, Integer> byPrice = new TreeMap<>();
            for (JsonObject p : onSale(null, r.q("goodsCode"), -1)) {
                byPrice.merge(num(p, "unitPrice"), p.get("remainNum").getAsInt(), Integer::sum);
            }
            JsonArray data = new JsonArray();
            for (Double price : byPrice.keySet()) {
                data.add(obj("type", "卖" + (data.size() + 1), "price", fmt(price), "num", byPrice.get(price)));
            }
            return obj("data", data);
        });
        s.route("fs-order/v1/order_controller/findLatestDealOrder", false, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : list(db, "latestDeals")) {
                if (str(d, "goodsCode").equals(r.q("goodsCode"))) {
                    data.add(d);
                }
            }
            return obj("data", data);
        });

        // ---- orders and payment ----
        s.route("fs-order/v1/order_controller/commit_order", true, r -> {
            JsonObject g = goods(r.s("goodsCode"));
            boolean isGoods = g.get("goodsType").getAsInt() == 2;
            JsonObject addr = r.s("addressId") == null ? null : address(r.user, r.s("addressId"));
            double maxPrice = r.s("price") == null ? Double.MAX_VALUE : r.d("price");
            JsonObject o = newOrder(r.user, g, r.i("number"), maxPrice, isGoods ? 2 : 0, "stock");
            if (addr != null) {
                double freight = num(db, "postage");
                o.addProperty("freight", freight);
                add(o, "amount", freight);
                o.add("address", addr.deepCopy());
            }
            o.addProperty("stayMessage", r.s("stayMessage"));
            JsonArray dtos = new JsonArray();
            for (JsonObject l : list(o, "lines")) {
                dtos.add(obj("goodsName", str(g, "name"), "price", l.get("price"), "buyNumber", l.get("num")));
            }
            return obj("orderCode", str(o, "orderCode"), "orderPrice", o.get("amount"), "unitPrice", o.get("unitPrice"), "buyNumber", o.get("num"),
                    "showTimberOrderDetailDtos", dtos);
        });
        s.route("fs-order/v1/order_controller/commit_order_system", true, r ->
                marketOrderOut(newOrder(r.user, goods(r.s("goodsCode")), r.i("number"), Double.MAX_VALUE, 0, "stock")));
        s.route("fs-order/v1/order_controller/commit_order_secondary", true, r -> {
            JsonObject g = goods(r.s("goodsCode"));
            int n = r.i("number");
            double price = r.d("price");
            List<JsonObject> sale = onSale(r.user, str(g, "goodsCode"), price);
            if (n <= 0) {
                throw new Fail("请选择购买数量");
            }
            if (remain(sale) < n) {
                throw new Fail("库存不足");
            }
            // taken from the plans at or below the price, cheapest first, each at its own price
            JsonArray lines = new JsonArray();
            double amount = 0;
            int left = n;
            for (JsonObject p : sale) {
                int take = Math.min(left, p.get("remainNum").getAsInt());
                if (take > 0) {
                    lines.add(obj("price", num(p, "unitPrice"), "num", take));
                    amount += take * num(p, "unitPrice");
                    left -= take;
                }
            }
            JsonObject o = obj("orderCode", nextCode("DD"), "orderType", 0, "kind", "market", "goodsCode", str(g, "goodsCode"), "num", n, "maxPrice", price,
                    "unitPrice", money(amount / n), "amount", money(amount), "freight", 0.0, "status", 0, "createTime", System.currentTimeMillis(), "lines", lines);
            addFirst(r.user, "orders", o);
            return marketOrderOut(o);
        });
        s.route("fs-order/v1/order_controller/check_gift_order", true, r -> {
            JsonObject o = null;
            for (JsonObject x : list(r.user, "orders")) {
                if ("gift".equals(str(x, "kind")) && x.get("status").getAsInt() == 0) {
                    o = x;
                }
            }
            if (o == null) {
                o = newOrder(r.user, goods("G001"), 1, Double.MAX_VALUE, 0, "gift");
            }
            JsonArray dtos = new JsonArray();
            dtos.add(obj("goodsName", str(goods("G001"), "name"), "buyNumber", o.get("num"), "price", (int) num(o, "unitPrice")));
            return obj("orderCode", str(o, "orderCode"), "orderPrice", fmt(num(o, "amount")), "buyNumber", o.get("num"), "unitPrice", fmt(num(o, "unitPrice")),
                    "showGiftDto", reward("makerGift"), "showOrderDetailDtos", dtos);
        });
        s.route("fs-order/v1/order_controller/query_orders", true, r -> {
            boolean goodsOrders = r.qi("orderType", 0) == 2;
            int tab = r.qi("orderStatus", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list(r.user, "orders")) {
                if ((o.get("orderType").getAsInt() == 2) == goodsOrders && (tab == 0 || o.get("status").getAsInt() == tab - 1)) {
                    JsonArray dtos = new JsonArray();
                    dtos.add(goodsDto(goods(str(o, "goodsCode"))));
                    out.add(obj("orderCode", str(o, "orderCode"), "orderType", o.get("orderType"), "orderStatus", o.get("status"),
                            "unitPrice", fmt(num(o, "unitPrice")), "num", o.get("num"), "amount", fmt(num(o, "amount")), "goodsDtos", dtos));
                }
            }
            return paged(out, r.qi("number", 1));
        });
        s.route("fs-order/v1/order_controller/find_orders_detail", true, r -> {
            JsonObject o = order(r.user, r.q("orderCode"));
            long elapsed = (System.currentTimeMillis() - o.get("createTime").getAsLong()) / 1000;
            JsonObject dto = goodsDto(goods(str(o, "goodsCode")));
            JsonArray details = new JsonArray();
            for (JsonObject l : list(o, "lines")) {
                details.add(obj("unitPrice", l.get("price"), "num", l.get("num")));
            }
            dto.add("orderDetails", details);
            JsonArray dtos = new JsonArray();
            dtos.add(dto);
            JsonObject addr = o.has("address") ? o.getAsJsonObject("address")
                    : o.has("addressId") ? address(r.user, str(o, "addressId")) : null;
            return obj("orderCode", str(o, "orderCode"), "orderStatus", o.get("status"),
                    "countDownTime", o.get("orderType").getAsInt() == 2 ? elapsed : Math.max(0, 1800 - elapsed),
                    "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.get("createTime").getAsLong())),
                    "unitPrice", o.get("unitPrice"), "num", o.get("num"), "amount", o.get("amount"), "freight", o.get("freight"),
                    "goodsDtos", dtos, "userAddress", addr == null ? new JsonObject() : addr);
        });
        s.route("fs-order/v1/order_controller/order_cancelled", true, r -> {
            JsonObject o = order(r.user, r.s("orderCode"));
            if (o.get("status").getAsInt() != 0) {
                throw new Fail("订单不可取消");
            }
            o.addProperty("status", 4);
            if (!"market".equals(str(o, "kind"))) {
                for (JsonObject l : list(o, "lines")) {
                    for (JsonObject t : list(goods(str(o, "goodsCode")), "stocks")) {
                        if (num(t, "price") == num(l, "price")) {
                            add(t, "number", l.get("num").getAsInt());
                        }
                    }
                }
            }
            return null;
        });
        s.route("fs-order/v1/order_controller/receiving_goods", true, r -> {
            JsonObject o = order(r.user, r.s("orderCode"));
            if (o.get("status").getAsInt() != 2) {
                throw new Fail("订单不是待收货状态");
            }
            o.addProperty("status", 3);
            return null;
        });
        s.route("fs-order/v1/order_controller/get_postage", true, r ->
                r.s("addressId") != null && address(r.user, r.s("addressId")) != null ? num(db, "postage") : 0.0);
        s.route("fs-pay/pay/go_pay", true, r -> {
            JsonObject o = order(r.user, r.s("orderCode"));
            if (o.get("status").getAsInt() != 0) {
                throw new Fail("订单状态已变更");
            }
            String code = str(o, "orderCode");
            switch (String.valueOf(r.s("payType"))) {
                case "1":
                    return obj("returString", "stand-in-alipay&out_trade_no=" + code);
                case "2":
                    return obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + code, "noncestr", "stand-in",
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
                case "3":
                    if (!r.user.has("tradeChecked") || !r.user.get("tradeChecked").getAsBoolean()) {
                        throw new Fail("请先验证交易密码");
                    }
                    r.user.remove("tradeChecked");
                    if (num(r.user, "balance") < num(o, "amount")) {
                        throw new Fail("余额不足");
                    }
                    if ("market".equals(str(o, "kind")) && remain(onSale(r.user, str(o, "goodsCode"), num(o, "maxPrice"))) < o.get("num").getAsInt()) {
                        throw new Fail("库存不足");
                    }
                    add(r.user, "balance", -num(o, "amount"));
                    markPaid(r.user, o);
                    return null;
                default:
                    throw new Fail("不支持的支付方式");
            }
        });

        // ---- exchange of goods for trees, score ----
        s.route("fs-goods/v1/activity_exchange/check_goods_exchange", false, r -> {
            if (str(goods(r.q("goodsCode")), "exchangeGoodsCode").isEmpty()) {
                throw new Fail("该商品不支持兑换");
            }
            return null;
        });
        s.route("fs-goods/v1/activity_exchange/show_exchange_detail", true, r -> {
            JsonObject g = goods(r.q("exchangeGoodsCode"));
            String tree = str(g, "exchangeGoodsCode").isEmpty() ? str(g, "goodsCode") : str(g, "exchangeGoodsCode");
            int per = g.has("exchangeNum") ? g.get("exchangeNum").getAsInt() : 1;
            int available = holding(r.user, tree).get("normalNum").getAsInt();
            int expending = per * Math.max(1, r.qi("exchangeNum", 1));
            return obj("availableNum", available, "expendingNum", expending, "surplusNum", available - expending, "exchangeNum", per,
                    "isExchange", available >= expending);
        });
        s.route("fs-order/v1/exchange/commit_exchange", true, r -> {
            JsonObject g = goods(r.s("goodsCode"));
            if (str(g, "exchangeGoodsCode").isEmpty()) {
                throw new Fail("该商品不支持兑换");
            }
            JsonObject addr = address(r.user, String.valueOf(r.s("addressId")));
            if (addr == null) {
                throw new Fail("请选择收货地址");
            }
            int n = r.i("number");
            int trees = n * g.get("exchangeNum").getAsInt();
            JsonObject h = holding(r.user, str(g, "exchangeGoodsCode"));
            if (n <= 0 || h.get("normalNum").getAsInt() < trees) {
                throw new Fail("可兑换的" + str(g, "exchangeName") + "不足");
            }
            JsonObject o = newOrder(r.user, g, n, Double.MAX_VALUE, 2, "exchange");
            add(h, "normalNum", -trees);
            o.addProperty("status", 1);
            o.addProperty("amount", 0.0);
            o.add("address", addr.deepCopy());
            addDeal(r.user, str(g, "exchangeGoodsCode"), "EXCHANGE", trees, 0, 0);
            return null;
        });
        s.route("fs-user/user/sign_in_info", true, r -> obj("signInDay", r.user.get("signInDay"), "signInToDay", r.user.get("signInToDay"),
                "scoreDesc", r.user.get("score"), "scoreRules", db.getAsJsonObject("signIn").get("scoreRules")));
        s.route("fs-user/user/sign_in", true, r -> {
            if (r.user.get("signInToDay").getAsBoolean()) {
                throw new Fail("今日已签到");
            }
            // the day's reward from the seven-day strip: day n of a streak earns scoreRules[(n - 1) % 7]
            int score = db.getAsJsonObject("signIn").getAsJsonArray("scoreRules").get(r.user.get("signInDay").getAsInt() % 7).getAsInt();
            add(r.user, "signInDay", 1);
            r.user.addProperty("signInToDay", true);
            add(r.user, "score", score);
            addFirst(r.user, "scoreRecords", obj("title", "每日签到", "createTimeDesc", now().substring(0, 10), "amountDesc", "+" + score, "exchange", false));
            return "签到成功，获得" + score + "积分";
        });
        s.route("fs-goods/goods/query_score_goods", false, r -> paged(list(db, "scoreGoods"), r.qi("pageNum", 1)));
        s.route("fs-user/userAssets/exchangeGoods", true, r -> {
            JsonObject g = null;
            for (JsonObject x : list(db, "scoreGoods")) {
                g = str(x, "goodsCode").equals(r.s("goodsCode")) ? x : g;
            }
            if (g == null) {
                throw new Fail("商品不存在");
            }
            int cost = g.get("scoreCount").getAsInt();
            if (r.user.get("score").getAsInt() < cost) {
                throw new Fail("积分不足");
            }
            add(r.user, "score", -cost);
            addFirst(r.user, "scoreRecords", obj("title", "兑换" + str(g, "name"), "createTimeDesc", now().substring(0, 10), "amountDesc", "-" + cost, "exchange", true));
            return null;
        });
        s.route("fs-user/userAssets/find_account_detail_page", true, r -> paged(list(r.user, "scoreRecords"), r.qi("pageNum", r.qi("number", 1))));

        // ---- assets ----
        s.route("fs-user/userAssets/find_grover_account", true, r -> {
            List<JsonObject> records = new ArrayList<>();
            double market = 0;
            for (JsonObject h : list(r.user, "holdings")) {
                JsonObject g = goods(str(h, "goodsCode"));
                int count = h.get("normalNum").getAsInt() + h.get("lockNum").getAsInt() + h.get("sellPlanNum").getAsInt();
                market += count * minPrice(g);
                records.add(obj("id", h.get("id"), "goodsCode", str(g, "goodsCode"), "goodsType", g.get("goodsType"), "name", str(g, "name"), "headPic", str(g, "headPic"), "normalNum", h.get("normalNum"), "haveYear", g.get("haveYearNum").getAsString(),
                        "produceArea", str(g, "produceArea"), "price", minPrice(g), "increment", num(g, "increment")));
            }
            JsonObject out = paged(records, r.qi("number", 1));
            out.addProperty("account", num(r.user, "balance"));
            out.addProperty("totalAssets", money(num(r.user, "balance") + num(r.user, "frozen") + market));
            out.addProperty("totalMarketValue", money(market));
            return out;
        });
        s.route("fs-user/userAssets/find_grover_account_v1_1", true, r -> {
            List<JsonObject> records = new ArrayList<>();
            double market = 0;
            int trees = 0;
            for (JsonObject h : list(r.user, "holdings")) {
                JsonObject g = goods(str(h, "goodsCode"));
                int count = h.get("normalNum").getAsInt() + h.get("lockNum").getAsInt() + h.get("sellPlanNum").getAsInt();
                market += count * minPrice(g);
                trees += count;
                records.add(obj("id", h.get("id"), "goodsCode", str(g, "goodsCode"), "goodsType", g.get("goodsType"), "name", str(g, "name"),
                        "headPic", str(g, "headPic"), "haveYear", g.get("haveYearNum").getAsString(), "produceArea", str(g, "produceArea"), "price", fmt(minPrice(g)),
                        "normalNum", h.get("normalNum"), "marketValue", fmt(count * minPrice(g))));
            }
            return obj("totalAssets", fmt(num(r.user, "balance") + num(r.user, "frozen") + market), "totalMarketValue", fmt(market),
                    "canUseAccount", fmt(num(r.user, "balance")), "totalTreesCount", String.valueOf(trees), "frozenAccount", fmt(num(r.user, "frozen")),
                    "records", page(records, r.qi("number", 1)));
        });
        s.route("fs-user/userAssets/find_user_goods_details", true, r -> {
            JsonObject h = null;
            for (JsonObject x : list(r.user, "holdings")) {
                h = str(x, "id").equals(r.q("id")) ? x : h;
            }
            if (h == null) {
                throw new Fail("资产不存在");
            }
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject d : list(r.user, "deals")) {
                if (str(d, "goodsCode").equals(str(h, "goodsCode"))) {
                    deals.add(dealOut(d));
                }
            }
            JsonObject out = paged(deals, r.qi("number", 1));
            out.add("normalNum", h.get("normalNum"));
            return out;
        });
        s.route("fs-user/userAssets/find_transaction_record", true, r -> paged(map(list(r.user, "deals"), this::dealOut), r.qi("number", 1)));
        s.route("fs-user/userAssets/find_transfer_record", true, r -> paged(map(list(r.user, "gifts"), this::giftOut), r.qi("number", 1)));
        s.route("fs-user/v1/grover_account/get_give_tree_page", true, r -> paged(map(list(r.user, "gifts"), this::giftOut), r.qi("pageNum", 1)));
        s.route("fs-user/userAssets/get_draw_cash_record", true, r -> paged(list(r.user, "withdrawals"), r.qi("number", 1)));
        s.route("fs-user/userAssets/find_popular_commission", true, r -> paged(list(r.user, "commissions"), r.qi("number", 1)));
        s.route("fs-user/userAssets/find_grover_account_can_give", true, r -> {
            JsonArray records = new JsonArray();
            for (JsonObject h : list(r.user, "holdings")) {
                JsonObject g = goods(str(h, "goodsCode"));
                if (h.get("normalNum").getAsInt() > 0) {
                    records.add(obj("name", str(g, "name"), "num", h.get("normalNum"), "price", fmt(minPrice(g)), "headPic", str(g, "headPic"),
                            "goodsType", str(g, "goodsType"), "ageYear", g.get("treeAge").getAsString(), "produceArea", str(g, "produceArea"),
                            "goodsCode", str(g, "goodsCode")));
                }
            }
            return obj("records", records);
        });
        s.route("fs-user/v1/grover_account/give_tree", true, r -> {
            JsonObject to = r.s("acceptUserId") != null ? userWhere("id", r.s("acceptUserId")) : userWhere("username", r.s("acceptUserName"));
            giveTree(r.user, r, to != null || r.s("acceptUserName") == null ? to : userWhere("name", r.s("acceptUserName")));
            return null;
        });

        // ---- consignment (sell plans) ----
        s.route("fs-user/v1/grover_account/get_grover_account", true, r -> {
            JsonObject h = holding(r.user, r.q("goodsCode"));
            return obj("normalNum", h.get("normalNum"), "lockNum", h.get("lockNum"), "sellPlanNum", h.get("sellPlanNum"));
        });
        s.route("fs-order/v1/sell_plan/get_all_sell_plan", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : ownPlans(r.user, null)) {
                JsonObject g = goods(str(p, "goodsCode"));
                out.add(obj("sellCode", str(p, "sellCode"), "sellStatus", str(p, "sellStatus"), "unitPrice", p.get("unitPrice"), "totalNum", p.get("totalNum"),
                        "reachNum", p.get("reachNum"), "remainNum", p.get("remainNum"), "goods",
                        obj("name", str(g, "name"), "haveYear", g.get("haveYearNum").getAsString(), "produceArea", str(g, "produceArea"), "headPic", str(g, "headPic"))));
            }
            JsonArray date = page(out, r.qi("page", 1));
            return obj("size", date.size() == 0 ? 0 : PAGE_SIZE, "date", date);
        });
        s.route("fs-order/v1/sell_plan/commit_application", true, r -> {
            checkTrade(r.user, r.s("transactionPassword"));
            JsonObject g = goods(r.s("goodsCode"));
            int n = r.i("totalNum");
            double price = money(r.d("priceYuan"));
            JsonObject h = holding(r.user, str(g, "goodsCode"));
            if (price <= 0) {
                throw new Fail("请输入寄卖价格");
            }
            if (n <= 0 || h.get("normalNum").getAsInt() < n) {
                throw new Fail("可寄卖数量不足");
            }
            add(h, "normalNum", -n);
            add(h, "sellPlanNum", n);
            arr(db, "sellPlans").add(obj("sellCode", nextCode("SP"), "owner", r.user.get("id"), "goodsCode", str(g, "goodsCode"), "sellStatus", "WAIT_SELL",
                    "unitPrice", price, "totalNum", n, "reachNum", 0, "remainNum", n));
            return new JsonObject();
        });
        s.route("fs-order/v1/sell_plan/cancel_sell_plan", true, r -> {
            for (JsonObject p : ownPlans(r.user, "WAIT_SELL")) {
                if (str(p, "sellCode").equals(r.s("sellCode"))) {
                    int left = p.get("remainNum").getAsInt();
                    p.addProperty("sellStatus", "CANCEL");
                    JsonObject h = holding(r.user, str(p, "goodsCode"));
                    add(h, "normalNum", left);
                    add(h, "sellPlanNum", -left);
                    return null;
                }
            }
            throw new Fail("该寄卖不可取消");
        });
        s.route("fs-user/userAssets/find_grover_account_can_sell", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : list(r.user, "holdings")) {
                JsonObject g = goods(str(h, "goodsCode"));
                if (g.get("goodsType").getAsInt() != 1 && h.get("normalNum").getAsInt() > 0) {
                    JsonObject o = consignOut(obj("goodsCode", str(g, "goodsCode"), "unitPrice", minPrice(g)), h.get("normalNum").getAsInt(), false);
                    o.addProperty("holdYear", str(h, "holdYear"));
                    out.add(o);
                }
            }
            return paged(out, r.qi("number", 1));
        });
        s.route("fs-user/userAssets/find_grover_account_in_sell", true, r ->
                paged(map(ownPlans(r.user, "WAIT_SELL"), p -> consignOut(p, p.get("remainNum").getAsInt(), true)), r.qi("number", 1)));
        s.route("fs-user/userAssets/find_grover_account_sold", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : ownPlans(r.user, null)) {
                if (p.get("reachNum").getAsInt() > 0) {
                    out.add(consignOut(p, p.get("reachNum").getAsInt(), false));
                }
            }
            return paged(out, r.qi("number", 1));
        });

        // ---- addresses ----
        s.route("fs-user/userAddress/get_default_address", true, r -> {
            for (JsonObject a : list(r.user, "addresses")) {
                if (a.get("isDefaultAddress").getAsBoolean()) {
                    return a;
                }
            }
            if (arr(r.user, "addresses").size() > 0) {
                return arr(r.user, "addresses").get(0);
            }
            return JsonNull.INSTANCE;
        });
        s.route("fs-user/userAddress/user_address", true, r -> obj("records", arr(r.user, "addresses")));
        BackendServer.Handler saveAddress = r -> {
            boolean adding = r.path.endsWith("insert_address");
            JsonObject a = adding ? obj("id", ++serial) : address(r.user, r.s("id"));
            if (a == null) {
                throw new Fail("地址不存在");
            }
            for (String f : new String[]{"consigneeName", "consigneePhone", "provincialUrbanArea", "consigneeAddress"}) {
                if (r.s(f) == null || r.s(f).isEmpty()) {
                    throw new Fail("请填写完整的收货信息");
                }
                a.addProperty(f, r.s(f));
            }
            boolean makeDefault = "true".equals(r.s("isDefaultAddress")) || "1".equals(r.s("isDefaultAddress")) || arr(r.user, "addresses").size() == 0;
            if (makeDefault) {
                for (JsonObject other : list(r.user, "addresses")) {
                    other.addProperty("isDefaultAddress", false);
                }
            }
            a.addProperty("isDefaultAddress", makeDefault);
            if (adding) {
                arr(r.user, "addresses").add(a);
            }
            return null;
        };
        s.route("fs-user/userAddress/insert_address", true, saveAddress);
        s.route("fs-user/userAddress/update_address", true, saveAddress);
        s.route("fs-user/userAddress/delete_address", true, r -> {
            JsonObject a = address(r.user, r.s("id"));
            if (a == null) {
                throw new Fail("地址不存在");
            }
            arr(r.user, "addresses").remove(a);
            if (a.get("isDefaultAddress").getAsBoolean() && arr(r.user, "addresses").size() > 0) {
                arr(r.user, "addresses").get(0).getAsJsonObject().addProperty("isDefaultAddress", true);
            }
            return null;
        });

        // ---- withdraw accounts and withdrawals ----
        s.route("fs-user/userinformation/find_user_account", true, r -> arr(r.user, "accounts"));
        s.route("fs-user/userAssets/find_grover_canuse_account", true, r -> num(r.user, "balance"));
        s.route("fs-user/userinformation/insert_user_alipay_v1_1", true, r -> {
            String account = r.s("alipayAccount");
            if (account == null || account.isEmpty()) {
                throw new Fail("请输入支付宝账号");
            }
            arr(r.user, "accounts").add(obj("id", String.valueOf(++serial), "type", 1, "alipayAccount", account, "cardholder", r.s("cardholder")));
            return null;
        });
        s.route("fs-user/userinformation/insert_user_bank_v1_1", true, r -> {
            String account = r.s("bankAccount");
            if (account == null || account.isEmpty() || r.s("bankName") == null) {
                throw new Fail("请填写完整的银行卡信息");
            }
            if (!account.equals(r.s("retryBankAccount"))) {
                throw new Fail("两次输入的卡号不一致");
            }
            arr(r.user, "accounts").add(obj("id", String.valueOf(++serial), "type", 0, "bankName", r.s("bankName"), "bankAccount", account,
                    "accountOpeningBranch", r.s("accountOpeningBranch"), "cardholder", r.s("cardholder"), "phoneNumber", r.s("phoneNumber")));
            return null;
        });
        s.route("fs-user/userinformation/delAccount", true, r -> {
            JsonObject a = accountOf(r.user, r.s("id"));
            if (a == null) {
                throw new Fail("账户不存在");
            }
            arr(r.user, "accounts").remove(a);
            return null;
        });
        s.route("fs-user/userAssets/insert_cash_record", true, r -> {
            checkTrade(r.user, r.s("transactionPassword"));
            JsonObject a = accountOf(r.user, r.s("bankId"));
            double amount = money(r.d("price"));
            if (a == null) {
                throw new Fail("请选择提现账户");
            }
            if (amount <= 0) {
                throw new Fail("请输入提现金额");
            }
            if (amount > num(r.user, "balance")) {
                throw new Fail("余额不足");
            }
            add(r.user, "balance", -amount);
            boolean alipay = a.get("type").getAsInt() == 1;
            addFirst(r.user, "withdrawals", obj("drawType", alipay ? "支付宝" : "银行卡", "bankAccount", str(a, alipay ? "alipayAccount" : "bankAccount"),
                    "createTimeFormat", now(), "amount", amount, "status", "待审核"));
            return null;
        });

        // ---- messages ----
        s.route("fs-user/notification/list", true, r -> {
            boolean read = r.qi("status", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list(r.user, "messages")) {
                if (m.get("read").getAsBoolean() == read) {
                    JsonObject o = m.deepCopy();
                    o.remove("read");
                    out.add(o);
                }
            }
            return page(out, r.qi("number", 1));
        });
        s.route("fs-user/notification/readMsg", true, r -> {
            for (JsonObject m : list(r.user, "messages")) {
                if (str(m, "id").equals(r.q("msgId"))) {
                    m.addProperty("read", true);
                    return null;
                }
            }
            throw new Fail("消息不存在");
        });

        // ---- news ----
        s.route("fs-user/news/query_news_types", false, r -> db.get("newsTypes"));
        s.route("fs-user/news/query_news", false, r -> paged(news(null), r.qi("number", 1)));
        s.route("fs-user/news/query_news_by_type", false, r -> paged(news(r.q("type")), r.qi("number", 1)));
        s.route("fs-user/news/query_broad_news", false, r -> {
            JsonArray pics = new JsonArray(), titles = new JsonArray(), urls = new JsonArray(), descriptions = new JsonArray();
            for (JsonObject n : news(null)) {
                pics.add(str(n, "headPic"));
                titles.add(str(n, "title"));
                urls.add(str(n, "newsUrl"));
                descriptions.add(str(n, "description"));
            }
            return obj("headPics", pics, "titles", titles, "newsUrls", urls, "descriptions", descriptions);
        });

        // ---- wealth centre and rewards ----
        s.route("fs-user/reward/rewardsTotal", true, r -> reward("wealthCenter"));
        s.route("fs-user/reward/recomRewards", true, r -> reward("recommend"));
        s.route("fs-user/reward/recomRewardsDetail", true, r -> monthDetail("recommendDetail", r.q("rewardMonth")));
        s.route("fs-user/reward/servicerChannelRewards", true, r -> reward("performance"));
        s.route("fs-user/reward/servicerChannelRewardsDetail", true, r -> monthDetail("performanceDetail", r.q("rewardMonth")));
        s.route("fs-user/reward/servicerPercentRewards", true, r -> reward("commission"));
        s.route("fs-user/reward/servicerPercentRewardsDetail", true, r -> monthDetail("commissionDetail", r.q("rewardMonth")));
        s.route("fs-user/reward/distrPercentRewards", true, r -> reward("distribution"));
        s.route("fs-user/reward/distrPercentRewardsDetail", true, r -> monthDetail("distributionDetail", r.q("rewardMonth")));
    }

    private List<JsonObject> news(String type) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonObject n : list(db, "news")) {
            i++;
            if (type == null || str(n, "type").equals(type)) {
                JsonObject o = n.deepCopy();
                o.addProperty("headPic", img("news=" + i));
                o.addProperty("newsUrl", s.baseUrl() + "page/news-" + i);
                out.add(o);
            }
        }
        return out;
    }
}
