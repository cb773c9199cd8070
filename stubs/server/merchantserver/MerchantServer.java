// Stands in for the merchant API server (the paths in me.valvora.app.merchant.common.http.API) for runs and tests:
// a JDK HttpServer on 127.0.0.1 answering in BaseEntity's envelope {"code":200,"msg":"success","data":...}
// (errors: a non-200 code, a Chinese msg and data null), working on stubs/server/seed.json, which is loaded
// fresh on every start; dates there are day offsets ("days_ago") from today.
package merchantserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MerchantServer {

    private static final String PREFIX = "/api/newapp/merchant/";
    private static final String APK = "download/merchant.apk";
    private static final Map<String, String> ORDER_STATUS = Map.of("0", "待付款", "1", "已付款", "3", "已退款");
    private static final Map<String, String> BILL_STATUS = Map.of("0", "待对账", "1", "已确认", "2", "有异议");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> bills = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private JsonObject version;

    /** An answer with a non-success code. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private MerchantServer(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static MerchantServer start(int port) {
        try {
            MerchantServer s = new MerchantServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void load() throws IOException {
        JsonObject seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8), JsonObject.class);
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            stores.put(str(e.getAsJsonObject(), "store_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            accounts.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate day = today.minusDays(o.remove("days_ago").getAsInt());
            o.addProperty("created_at", day + " " + o.remove("time").getAsString());
            o.addProperty("expire_time", day.plusDays(30).toString());
            o.addProperty("phone", str(o, "mobile"));
            o.addProperty("store_name", str(stores.get(str(o, "store_id")), "name"));
            o.addProperty("status_cn", ORDER_STATUS.get(str(o, "status")));
            orders.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            LocalDate day = today.minusDays(b.remove("days_ago").getAsInt());
            b.addProperty("date", day.toString());
            b.addProperty("last_date", day.plusDays(3).toString());
            b.addProperty("store_name", str(stores.get(str(b, "store_id")), "name"));
            b.addProperty("status_cn", BILL_STATUS.get(str(b, "status")));
            if (!b.has("order_amount")) {
                b.addProperty("order_amount", money(paidSum(str(b, "store_id"), day.toString())));
            }
            bills.add(b);
        }
        version = seed.getAsJsonObject("version");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        // The download path answers 4096 zero bytes under the APK content type, which is not a
        // package Android can install, unlike a real download of the app.
        if (path.equals("/" + APK)) {
            out = new byte[4096];
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            JsonObject env;
            try {
                String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
                env = envelope(200, "success", answer(name, ex.getRequestMethod(), params(ex), ex.getRequestHeaders().getFirst("token")));
            } catch (Fail f) {
                env = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = envelope(400, "参数错误", JsonNull.INSTANCE);
            }
            out = gson.toJson(env).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        return env;
    }

    /** Query string, form body or JSON body, all into one map. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : gson.fromJson(body, JsonObject.class).entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    p.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
    }

    private JsonElement answer(String name, String method, Map<String, String> p, String token) {
        switch (name) {
            case "login":
                need(method, "POST");
                for (JsonObject a : accounts) {
                    if (str(a, "name").equals(p.get("username")) && str(a, "password").equals(p.get("password"))) {
                        String t = UUID.randomUUID().toString().replace("-", "");
                        tokens.put(t, a);
                        return userInfo(a, t);
                    }
                }
                throw new Fail(400, "账号或密码错误");
            case "my/forgetpassword":
                need(method, "GET");
                JsonObject forget = new JsonObject();
                forget.addProperty("content", "请联系平台客服（010-55501234）核实门店信息后重置密码，新密码将以短信发送到门店预留手机号。");
                return forget;
        }
        JsonObject acc = tokens.get(token == null ? "" : token);
        if (acc == null) {
            throw new Fail(401, "请先登录");
        }
        String date = empty(p.get("date")) ? LocalDate.now().toString() : p.get("date");
        switch (name) {
            case "my/checkversion":
                need(method, "GET");
                return checkVersion(p.getOrDefault("version", ""));
            case "edit/account":
                need(method, "POST");
                String username = p.getOrDefault("username", "");
                if (username.length() < 4) {
                    throw new Fail(400, "用户名不能小于4位");
                }
                for (JsonObject a : accounts) {
                    if (a != acc && str(a, "name").equals(username)) {
                        throw new Fail(400, "该用户名已存在");
                    }
                }
                acc.addProperty("name", username);
                return userInfo(acc, token);
            case "profile":
                need(method, "PUT");
                String password = p.getOrDefault("password", "");
                if (password.length() < 6) {
                    throw new Fail(400, "密码不能小于6位");
                }
                acc.addProperty("password", password);
                return new JsonObject();
            case "linkstorelist":
                need(method, "GET");
                JsonArray shops = new JsonArray();
                for (String id : storeIds(acc, null)) {
                    JsonObject shop = new JsonObject();
                    shop.addProperty("name", str(stores.get(id), "name"));
                    shop.addProperty("store_id", id);
                    shops.add(shop);
                }
                return shops;
            case "order/index": {
                need(method, "GET");
                List<String> ids = storeIds(acc, p.get("store_id"));
                String day = p.get("date"), status = p.get("status"), mobile = p.get("mobile");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : orders) {
                    if (ids.contains(str(o, "store_id")) && (empty(day) || str(o, "created_at").startsWith(day))
                            && (empty(status) || status.equals(str(o, "status")))
                            && (empty(mobile) || str(o, "mobile").contains(mobile))) {
                        list.add(o);
                    }
                }
                list.sort(Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
                return gson.toJsonTree(list);
            }
            case "bill/check": {
                need(method, "GET");
                List<String> ids = storeIds(acc, p.get("store_id"));
                JsonObject check = new JsonObject();
                check.addProperty("status", "0");
                for (JsonObject b : bills) {
                    if (ids.contains(str(b, "store_id")) && "0".equals(str(b, "status"))) {
                        check.addProperty("status", "1");
                    }
                }
                return check;
            }
            case "bill/reconciliationList": {
                need(method, "GET");
                List<String> ids = storeIds(acc, p.get("store_id"));
                String month = p.getOrDefault("month", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : bills) {
                    if (ids.contains(str(b, "store_id")) && str(b, "date").startsWith(month)) {
                        list.add(b);
                    }
                }
                list.sort(Comparator.comparing((JsonObject b) -> str(b, "date")).reversed());
                return gson.toJsonTree(list);
            }
            case "finance/billconfirm":
            case "finance/billdispute":
                need(method, "POST");
                return settle(acc, date, name.endsWith("billdispute") ? p.getOrDefault("day_bill_money_by_mer", "") : null);
            case "bill/detail": {
                need(method, "GET");
                List<String> ids = storeIds(acc, p.get("store_id"));
                double amount = 0;
                JsonArray detail = new JsonArray();
                for (JsonObject o : orders) {
                    if (ids.contains(str(o, "store_id")) && "1".equals(str(o, "status")) && str(o, "created_at").startsWith(date)) {
                        amount += num(o, "order_amount");
                        detail.add(o);
                    }
                }
                JsonObject details = new JsonObject();
                details.addProperty("amount", money(amount));
                details.addProperty("date", date);
                details.add("detail", detail);
                return details;
            }
            case "finance/index":
                need(method, "GET");
                return financeIndex(storeIds(acc, p.get("store_id")), date);
            case "writeoff/detail":
                need(method, "GET");
                return paidDetails(order(acc, p.get("order_id")));
            case "writeoff": {
                need(method, "POST");
                JsonObject o = order(acc, p.get("order_id"));
                int quantity = parseInt(p.getOrDefault("quantity", ""));
                if (quantity < 1) {
                    throw new Fail(400, "核销数量不正确");
                }
                if (!"1".equals(str(o, "status"))) {
                    throw new Fail(400, "该订单不可核销");
                }
                int usable = Integer.parseInt(str(o, "usable_count"));
                if (quantity > usable) {
                    throw new Fail(400, "可核销数量不足");
                }
                o.addProperty("usable_count", String.valueOf(usable - quantity));
                return paidDetails(o);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    /** Newest version when it is newer than the one sent; else the sent one with version_id "0" (nothing to update). */
    private JsonObject checkVersion(String sent) {
        JsonObject v = version.deepCopy();
        v.addProperty("android_download_url", url() + APK);
        String[] a = str(version, "version").split("\\."), b = sent.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i]) : 0, y = i < b.length ? parseInt(b[i]) : 0;
            if (x != y) {
                if (x > y) {
                    return v;
                }
                break;
            }
        }
        v.addProperty("version", sent);
        v.addProperty("version_id", "0");
        return v;
    }

    /** Confirms (amount null) or disputes the caller's pending bill of the date, own store first. */
    private JsonObject settle(JsonObject acc, String date, String amount) {
        List<String> ids = storeIds(acc, null);
        ids.remove(str(acc, "store_id"));
        ids.add(0, str(acc, "store_id"));
        for (String id : ids) {
            for (JsonObject b : bills) {
                if (str(b, "store_id").equals(id) && str(b, "date").equals(date) && "0".equals(str(b, "status"))) {
                    if (amount != null) {
                        if (!amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) {
                            throw new Fail(400, "请输入正确的金额");
                        }
                        b.addProperty("day_bill_money_by_mer", amount);
                    }
                    b.addProperty("status", amount == null ? "1" : "2");
                    b.addProperty("status_cn", BILL_STATUS.get(str(b, "status")));
                    b.addProperty("type", "手动对账");
                    return b;
                }
            }
        }
        throw new Fail(400, "没有待对账的账单");
    }

    /**
     * today_amount: paid orders of the date; balance_amount: stores' base balance plus confirmed bills up to the date;
     * unsettled_amount: bills up to the date not confirmed; bill: one row per store and day (the 7 days up to the
     * date) with paid orders.
     */
    private JsonObject financeIndex(List<String> ids, String date) {
        double today = 0, balance = 0, unsettled = 0;
        Map<String, Double> balances = new HashMap<>();
        for (String id : ids) {
            double bal = num(stores.get(id), "balance");
            for (JsonObject b : bills) {
                if (str(b, "store_id").equals(id) && str(b, "date").compareTo(date) <= 0) {
                    if ("1".equals(str(b, "status"))) {
                        bal += num(b, "order_amount");
                    } else {
                        unsettled += num(b, "order_amount");
                    }
                }
            }
            balances.put(id, bal);
            balance += bal;
            today += paidSum(id, date);
        }
        JsonArray rows = new JsonArray();
        LocalDate end = LocalDate.parse(date);
        for (int i = 0; i < 7; i++) {
            String day = end.minusDays(i).toString();
            for (String id : ids) {
                double amount = paidSum(id, day);
                if (amount <= 0) {
                    continue;
                }
                boolean settled = false;
                for (JsonObject b : bills) {
                    settled |= str(b, "store_id").equals(id) && str(b, "date").equals(day) && "1".equals(str(b, "status"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("date", day);
                row.addProperty("order_amount", money(amount));
                row.addProperty("store_name", str(stores.get(id), "name"));
                row.addProperty("amount_balance", money(balances.get(id)));
                row.addProperty("unsettled_amount", money(settled ? 0 : amount));
                row.addProperty("is_share_balance", str(stores.get(id), "is_share_balance"));
                row.addProperty("store_id", id);
                rows.add(row);
            }
        }
        JsonObject first = stores.get(ids.get(0));
        JsonObject index = new JsonObject();
        index.addProperty("today_amount", money(today));
        index.addProperty("balance_amount", money(balance));
        index.addProperty("unsettled_amount", money(unsettled));
        index.addProperty("card_no", str(first, "card_no"));
        index.addProperty("settlement_type", str(first, "settlement_type"));
        index.add("bill", rows);
        return index;
    }

    private JsonObject paidDetails(JsonObject o) {
        int usable = Integer.parseInt(str(o, "usable_count")), buy = Integer.parseInt(str(o, "buy_count"));
        boolean paid = "1".equals(str(o, "status"));
        JsonObject d = new JsonObject();
        d.addProperty("order_id", str(o, "id"));
        d.addProperty("order_sn", str(o, "order_sn"));
        d.addProperty("image", str(o, "image"));
        d.addProperty("title", str(o, "order_content"));
        d.addProperty("writeoff_status_cn", !paid ? str(o, "status_cn") : usable == 0 ? "已核销" : usable < buy ? "部分核销" : "待核销");
        d.addProperty("buy_count", String.valueOf(buy));
        d.addProperty("usable_count", String.valueOf(usable));
        d.addProperty("expire_time", str(o, "expire_time"));
        d.addProperty("is_writeoff", paid && usable > 0 ? "1" : "0");
        return d;
    }

    /** An order of the caller's stores by its id or order_sn. */
    private JsonObject order(JsonObject acc, String orderId) {
        for (JsonObject o : orders) {
            if (str(o, "id").equals(orderId) || str(o, "order_sn").equals(orderId)) {
                if (!storeIds(acc, null).contains(str(o, "store_id"))) {
                    throw new Fail(403, "无权操作该订单");
                }
                return o;
            }
        }
        throw new Fail(404, "订单不存在");
    }

    private JsonObject userInfo(JsonObject a, String token) {
        JsonObject u = new JsonObject();
        u.addProperty("api_token", token);
        for (String k : new String[]{"name", "type", "store_id", "alias", "store_info"}) {
            u.add(k, a.get(k));
        }
        return u;
    }

    /** The caller's stores, or just storeId when given (it must be one of them). */
    private List<String> storeIds(JsonObject acc, String storeId) {
        List<String> mine = new ArrayList<>();
        for (JsonElement e : acc.getAsJsonArray("stores")) {
            mine.add(e.getAsString());
        }
        if (empty(storeId)) {
            return mine;
        }
        if (!mine.contains(storeId)) {
            throw new Fail(403, "无权查看该门店");
        }
        return new ArrayList<>(List.of(storeId));
    }

    private double paidSum(String storeId, String day) {
        double sum = 0;
        for (JsonObject o : orders) {
            if (str(o, "store_id").equals(storeId) && "1".equals(str(o, "status")) && str(o, "created_at").startsWith(day)) {
                sum += num(o, "order_amount");
            }
        }
        return sum;
    }

    private static void need(String method, String wanted) {
        if (!wanted.equals(method)) {
            throw new Fail(405, "请求方式错误");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }
}
