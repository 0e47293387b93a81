/*
 * Runs an in-process HTTP server for the app's tests. Each request's query string and form body,
 * or the first object of a JSON-array body, is flattened into Req.params. The route is then looked
 * up by "METHOD path" after repeated slashes are collapsed, and its lambda runs while holding the
 * ServerState lock, so requests arriving on the cached thread pool read and change users one at a
 * time. Every answer, including refusals, unknown paths and handler exceptions, is sent as JSON
 * with HTTP status 200; only the /files/ handler answers 404 by status.
 */
package com.tm.jhj.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.tm.jhj.stub.server.ServerState.list;
import static com.tm.jhj.stub.server.ServerState.mask;
import static com.tm.jhj.stub.server.ServerState.maskMobile;
import static com.tm.jhj.stub.server.ServerState.money;
import static com.tm.jhj.stub.server.ServerState.moveBalance;

/**
 * Stand-in for the app's server, which cannot be had: a plain HTTP server on 127.0.0.1 at a free
 * port answering every endpoint of net.IUserAPI and net.IProductAPI, with the same paths, methods,
 * form and query names, in the CustomResponse shape {code, msg, data}. Each answer is computed from
 * ServerState (users, tokens, SMS codes, records; products, ads and statistics from seed.json).
 * Codes: 200 done; 401 not logged in or a token that is not the user's; 406 the user has logged in
 * on another device since; 400 a refusal with its reason in msg; 404 no such endpoint.
 * Tests and the start command run it in-process: start(), url() (the value for the system property
 * jhj.server), stop(); SMS codes are printed and kept for lastSmsCode(mobile); release(...) and
 * setChannel(...) change the latest version and the upgrade channel it names.
 */
public class StubServer {

    private static final int REFUSED = 400;

    private final ServerState mState = new ServerState();
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private StubServer() throws IOException {
        routes();
        // The latest release's package (the seed version's url): 64 KB of stand-in bytes, enough
        // for a download to report progress.
        mFiles.put("jhj_finance_app.apk", new byte[64 * 1024]);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.createContext("/files/", this::file);
        mServer.setExecutor(mExecutor);
    }

    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.mServer.start();
            System.out.println("[stub-server] listening on " + server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /**
     * "http://127.0.0.1:PORT", without a trailing slash: NetService adds one (baseUrl(BASE + "/")),
     * and the JDK's HttpServer refuses a request path that starts with "//" (400 before any
     * handler runs), which a relative path such as "hjlc-api/stat/viewNew" would get from a base
     * ending in "//".
     */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Serves the bytes at url() + "/files/" + name (a test's document, e.g. a PDF) and returns that URL. */
    public String serveFile(String name, byte[] body) {
        mFiles.put(name, body);
        return url() + "/files/" + name;
    }

    /** How many share statistics of the type (stat.json) the app has sent. */
    public int sharesSent(String type) {
        synchronized (mState) {
            return mState.shares.getOrDefault(type, 0);
        }
    }

    /** The last SMS code sent to the mobile (also printed to System.out), or null. */
    public String lastSmsCode(String mobile) {
        return mState.lastCode(mobile);
    }

    /** Publishes a release: checkupgrade offers it to apps whose versionCode is lower. */
    public void release(long versionCode, String version, boolean forceUpgrade) {
        synchronized (mState) {
            JSONObject latest = mState.seed.getJSONObject("version");
            latest.put("versionCode", versionCode);
            latest.put("version", version);
            latest.put("forceUpgrade", forceUpgrade);
        }
    }

    /** The upgrade channel the server names from now on: "0" the app's own check, "1" Bugly. */
    public void setChannel(String channel) {
        synchronized (mState) {
            mState.seed.put("channel", channel);
        }
    }

    // ---- HTTP plumbing

    private interface Route {
        JSONObject answer(Req r);
    }

    /** A refusal or a login failure: becomes {code, msg, data}. */
    private static class Refused extends RuntimeException {
        final int code;
        final Object data;

        Refused(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its form fields and query parameters by name. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();

        String s(String name) {
            return params.get(name);
        }

        long l(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? -1 : Long.parseLong(v);
        }

        int i(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        // Repeated slashes inside the path ("/a//b") count as one.
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        Req req = new Req();
        parse(ex.getRequestURI().getRawQuery(), req.params);
        String form = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        if (form.startsWith("[")) {
            // The old screens (net.webUtil) post a JSON array holding one object of parameters.
            for (Map.Entry<String, Object> e : JSON.parseArray(form).getJSONObject(0).entrySet()) {
                req.params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } else {
            parse(form, req.params);
        }
        Route route = mRoutes.get(ex.getRequestMethod() + " " + path);
        JSONObject answer;
        if (route == null) {
            answer = envelope(404, "no such endpoint: " + ex.getRequestMethod() + " " + path, null);
        } else {
            try {
                synchronized (mState) {
                    answer = route.answer(req);
                }
            } catch (Refused r) {
                answer = envelope(r.code, r.getMessage(), r.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = envelope(500, String.valueOf(e), null);
            }
        }
        Object code = answer.containsKey("code") ? answer.get("code") : "status " + answer.get("status");
        System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> " + code);
        byte[] body = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file that serveFile put at the path; 404 for any other. */
    private void file(HttpExchange ex) throws IOException {
        byte[] body = mFiles.get(ex.getRequestURI().getRawPath().substring("/files/".length()));
        System.out.println("[stub-server] GET " + ex.getRequestURI().getRawPath() + " -> " + (body == null ? 404 : 200));
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(Object data) {
        return envelope(200, "success", data);
    }

    private static Refused refuse(String msg) {
        return new Refused(REFUSED, msg, null);
    }

    /** The user of userId; 401 when there is none (not logged in). For endpoints without a token. */
    private JSONObject owner(Req r) {
        JSONObject u = mState.userById(r.l("userId"));
        if (u == null) throw new Refused(401, "未登录", null);
        return u;
    }

    /** The user of userId whose token the request carries; else 401, or 406 if it logged in elsewhere. */
    private JSONObject login(Req r) {
        JSONObject u = owner(r);
        int code = mState.checkToken(u, r.s("token"));
        if (code == 406) {
            // The screen a 406 opens (LoginByCodeActivity) logs in by SMS code and cannot ask for
            // one: the code comes with the refusal.
            mState.sendCode(u.getString("mobile"), "2");
            throw new Refused(406, "您的账号已在其他设备登录，请重新登录", null);
        }
        if (code != 200) throw new Refused(401, "未登录", null);
        return u;
    }

    private void checkPayPassword(JSONObject u, String password) {
        if (u.getString("payPassword") == null) throw refuse("请先设置交易密码");
        if (!u.getString("payPassword").equals(password)) throw refuse("交易密码错误");
    }

    private static JSONArray page(List<?> rows, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(page - 1, 0) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static List<Object> newestFirst(JSONArray rows) {
        List<Object> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    private static String now() {
        return ServerState.time(new Date());
    }

    private static BigDecimal sum(JSONArray rows, String key, String statusKey, Object status) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            if (statusKey == null || String.valueOf(status).equals(row.getString(statusKey))) {
                total = total.add(money(row.get(key)));
            }
        }
        return total;
    }

    private void route(String method, String path, Route route) {
        mRoutes.put(method + " " + path, route);
    }

    // ---- answers from the state

    private JSONObject userJson(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getLong("id"));
        o.put("token", u.getString("token"));
        o.put("mobile", u.getString("mobile"));
        o.put("role", u.getString("role"));
        o.put("level", mState.vipBands(u.getIntValue("points"))[0].getString("level"));
        o.put("code", u.getString("code"));
        o.put("userName", u.getString("mobile"));
        o.put("realityName", u.getString("realityName"));
        o.put("idCard", mask(u.getString("idCard"), 4));
        o.put("isIdCard", u.getString("idCard") != null);
        JSONObject bank = u.getJSONObject("bank");
        o.put("bankCardName", bank == null ? null : bank.getString("bankName"));
        o.put("bankCardNo", bank == null ? null : mask(bank.getString("cardNo"), 4));
        o.put("email", u.getString("email"));
        o.put("bank", bank == null ? null : bankJson(bank));
        // 1 (to the balance) unless the user chose 0 (to the bank card).
        o.put("incomeSpace", u.containsKey("incomeSpace") ? u.getIntValue("incomeSpace") : 1);
        o.put("test", u.get("assessment") != null);
        o.put("openAccount", u.getBooleanValue("openAccount"));
        o.put("hasPayPwd", u.getString("payPassword") != null);
        o.put("setPassword", u.getString("password") != null);
        return o;
    }

    private static JSONObject bankJson(JSONObject bank) {
        JSONObject o = new JSONObject(true);
        o.put("bankName", bank.getString("bankName"));
        o.put("cardNo", mask(bank.getString("cardNo"), 4));
        o.put("cardType", bank.getString("cardType"));
        return o;
    }

    /** Balance, assets and their total, as the account requests give them. */
    private JSONObject assets(JSONObject u) {
        BigDecimal balance = money(u.get("balance"));
        BigDecimal regular = money(u.get("regularAsset"));
        BigDecimal direct = money(u.get("directInvestmentAsset"));
        JSONObject o = new JSONObject(true);
        o.put("balance", balance);
        o.put("regularAsset", regular);
        o.put("directInvestmentAsset", direct);
        o.put("trialIncome", sum(list(u, "gifts"), "income", null, null));
        o.put("totalAsset", balance.add(regular).add(direct));
        return o;
    }

    /** Users whose recommender is the given user (by mobile). */
    private List<JSONObject> invitees(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject other : mState.users) {
            if (u.getString("mobile").equals(other.getString("recommendMobile"))) out.add(other);
        }
        return out;
    }

    private List<JSONObject> team(JSONObject u, int type) {
        List<JSONObject> direct = invitees(u);
        if (type == 1) return direct;
        List<JSONObject> indirect = new ArrayList<>();
        for (JSONObject d : direct) indirect.addAll(invitees(d));
        if (type == 2) return indirect;
        direct.addAll(indirect);
        return direct;
    }

    private List<Object> coupons(JSONObject u) {
        // A new coupon past its end time has expired.
        for (Object o : list(u, "coupons")) {
            JSONObject c = (JSONObject) o;
            if ("New".equals(c.getString("currentStatus")) && c.getString("validEndTime").compareTo(now()) < 0) {
                c.put("currentStatus", "Expire");
            }
        }
        return list(u, "coupons");
    }

    private Set<String> readNotices(JSONObject u) {
        return new LinkedHashSet<>(list(u, "readNotices").toJavaList(String.class));
    }

    private int unread(JSONObject u) {
        Set<String> read = readNotices(u);
        int n = 0;
        for (Object o : mState.seed.getJSONArray("notices")) {
            if (!read.contains(((JSONObject) o).getString("id"))) n++;
        }
        for (Object o : list(u, "messages")) {
            if (!"Received".equals(((JSONObject) o).getString("currentStatus"))) n++;
        }
        return n;
    }

    private static void markNotice(JSONObject u, String id) {
        if (!list(u, "readNotices").contains(id)) list(u, "readNotices").add(id);
    }

    private JSONObject notice(String id) {
        for (Object o : mState.seed.getJSONArray("notices")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject row(JSONArray rows, String key, Object id) {
        for (Object o : rows) {
            if (String.valueOf(id).equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject product(long id) {
        return row(mState.seed.getJSONArray("products"), "id", id);
    }

    private JSONArray products(String key, Object value) {
        JSONArray out = new JSONArray();
        for (Object o : mState.seed.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (key == null || String.valueOf(value).equals(p.getString(key))) out.add(p);
        }
        return out;
    }

    private static String thisMonthDay(int day, String clock) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return ServerState.day(c.getTime()) + " " + clock;
    }

    private static boolean todayWithin(JSONObject days) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return today >= days.getIntValue("beginDay") && today <= days.getIntValue("endDay");
    }

    private JSONObject calendar(JSONObject u, String prefix) {
        JSONArray rows = new JSONArray();
        Set<String> dates = new LinkedHashSet<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        BigDecimal finished = BigDecimal.ZERO.setScale(2);
        for (Object o : list(u, "repayments")) {
            JSONObject p = (JSONObject) o;
            if (!p.getString("repaymentDate").startsWith(prefix)) continue;
            rows.add(p);
            dates.add(p.getString("repaymentDate").substring(0, 10));
            BigDecimal amount = money(p.get("principal")).add(money(p.get("income")));
            total = total.add(amount);
            if (p.getIntValue("status") != 1) finished = finished.add(amount);
        }
        JSONObject o = new JSONObject(true);
        o.put("repaymentDates", String.join(",", dates));
        o.put("repaymentTotal", total);
        o.put("repaymentFinish", finished);
        o.put("repaymentList", rows);
        return o;
    }

    private JSONArray holdings(JSONObject u, int status) {
        JSONArray out = new JSONArray();
        for (Object o : list(u, "holdings")) {
            if (((JSONObject) o).getIntValue("status") == status) out.add(o);
        }
        return out;
    }

    /** The user's holding of the id that can still be transferred (status 0); else refused. */
    private JSONObject transferable(JSONObject u, String id) {
        JSONObject h = row(list(u, "holdings"), "id", id);
        if (h == null || h.getIntValue("status") != 0) throw refuse("该债权不可转让");
        return h;
    }

    private void routes() {
        routeLogin();
        routePasswords();
        routeAccount();
        routeRewards();
        routeMessages();
        routeProducts();
        routeTransfers();
        routeOldBuyCardsRecords();
        routeOldAccountMore();
    }

    private void routeLogin() {
        route("POST", "/hjlc-api/user/userSms", r -> {
            String mobile = r.s("mobile");
            boolean known = mState.userByMobile(mobile) != null;
            if ("1".equals(r.s("template")) && known) throw refuse("该手机号已注册");
            if (!"1".equals(r.s("template")) && !known) throw refuse("该手机号未注册");
            mState.sendCode(mobile, r.s("template"));
            return envelope(200, "发送成功", "true");
        });
        route("POST", "/hjlc-api/user/register", r -> {
            String mobile = r.s("mobile");
            if (mState.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            if (r.s("password") == null || r.s("password").isEmpty()) throw refuse("请设置登录密码");
            String recommend = r.s("recommendMobile");
            JSONObject recommender = null;
            if (recommend != null && !recommend.isEmpty()) {
                recommender = mState.userByMobileOrCode(recommend);
                if (recommender == null) throw refuse("推荐人不存在");
            }
            if (!mState.useCode(mobile, r.s("code"))) throw refuse("验证码错误");
            JSONObject u = mState.addUser(mobile, r.s("password"), recommender == null ? null : recommender.getString("mobile"));
            mState.issueToken(u, r.s("mac"));
            return envelope(200, "注册成功", userJson(u));
        });
        // Password login and code login share the path; a code login sends "code" instead of "password".
        route("POST", "/hjlc-api/user/login", r -> {
            JSONObject u = mState.userByMobile(r.s("mobile"));
            if (r.s("password") == null && r.s("code") != null) {
                if (u == null) throw refuse("您还不是注册用户");
                if (!mState.useCode(r.s("mobile"), r.s("code"))) throw refuse("验证码错误");
            } else if (u == null || u.getString("password") == null || !u.getString("password").equals(r.s("password"))) {
                throw refuse("手机号或密码错误");
            }
            mState.issueToken(u, r.s("mac"));
            return envelope(200, "登录成功", userJson(u));
        });
        route("POST", "/hjlc-api/user/isUser.json", r -> {
            if (mState.userByMobile(r.s("mobile")) == null) throw refuse("您还不是注册用户");
            return ok("true");
        });
        route("POST", "/hjlc-api/user/verifyPassWD", r -> {
            JSONObject u = mState.userByMobile(r.s("mobile"));
            if (u == null) throw refuse("您还不是注册用户");
            boolean noPassword = u.getString("password") == null;
            JSONObject o = new JSONObject(true);
            o.put("firstTimeLogin", noPassword && u.getIntValue("loginCount") <= 1);
            o.put("needSetPassword", noPassword);
            return ok(o);
        });
        route("GET", "/hjlc-api/app/version/upgrade", r -> ok(mState.seed.getString("channel")));
        route("GET", "/hjlc-api/app/version/checkupgrade", r -> {
            JSONObject latest = mState.seed.getJSONObject("version");
            if (latest.getLongValue("versionCode") > r.l("version")) {
                // The package is served here, at the seed's path.
                JSONObject offer = (JSONObject) latest.clone();
                offer.put("url", url() + latest.getString("url"));
                return ok(offer);
            }
            return envelope(200, "已经是最新版本", null);
        });
    }

    private void routePasswords() {
        route("POST", "/hjlc-api/user/setPassword", r -> {
            owner(r).put("password", r.s("password"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/findPassword", r -> {
            JSONObject u = mState.userByMobile(r.s("mobile"));
            if (u == null) throw refuse("您还不是注册用户");
            if (!mState.useCode(r.s("mobile"), r.s("code"))) throw refuse("验证码错误");
            u.put("password", r.s("newPassword"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/updatePassword", r -> {
            JSONObject u = login(r);
            if (u.getString("password") != null && !u.getString("password").equals(r.s("oldPassword"))) {
                throw refuse("原登录密码错误");
            }
            u.put("password", r.s("newPassword"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/resetPassword", r -> {
            login(r).put("payPassword", r.s("payPassword"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/updatePayPassword.json", r -> {
            JSONObject u = login(r);
            if (u.getString("payPassword") == null || !u.getString("payPassword").equals(r.s("oldPassword"))) {
                throw refuse("原交易密码错误");
            }
            u.put("payPassword", r.s("newPassword"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/findPayPasswordCheck.json", r -> {
            JSONObject u = login(r);
            if (!u.getString("mobile").equals(r.s("mobile")) || u.getString("idCard") == null
                    || !u.getString("idCard").equalsIgnoreCase(r.s("idCard")) || !u.getString("realityName").equals(r.s("realName"))) {
                throw refuse("身份信息不匹配");
            }
            return ok("true");
        });
        route("POST", "/hjlc-api/user/findPayPassword.json", r -> {
            JSONObject u = login(r);
            if (!u.getString("mobile").equals(r.s("mobile")) || !mState.useCode(r.s("mobile"), r.s("code"))) {
                throw refuse("验证码错误");
            }
            u.put("payPassword", r.s("newPassword"));
            return ok("true");
        });
        // isAddPayPwd (signed, with token) asks whether a pay password has still to be added (true
        // when none is set, as its callers read it); checkBindBank (userId, role) asks for the bank
        // binding state "1" to "4".
        route("POST", "/hjlc-api/user/checkBindBank", r -> {
            if (r.s("sign") != null) return ok(login(r).getString("payPassword") == null);
            JSONObject u = owner(r);
            JSONObject o = new JSONObject(true);
            o.put("status", u.getString("bankStatus") != null ? u.getString("bankStatus") : "1");
            return ok(o);
        });
    }

    private void routeAccount() {
        route("POST", "/hjlc-api/user/totalAmount.json", r -> ok(assets(login(r))));
        route("POST", "/hjlc-api/user/accountData.json", r -> ok(assets(login(r))));
        route("GET", "/hjlc-api/user/v1/accountData.json", r -> {
            JSONObject u = login(r);
            JSONObject o = assets(u);
            o.put("tradePasswordExist", u.getString("payPassword") != null);
            return ok(o);
        });
        route("POST", "/hjlc-api/user/accountDetailLists.json", r ->
                ok(page(newestFirst(list(login(r), "balances")), r.i("page", 1), r.i("pageSize", 20))));
        route("POST", "/hjlc-api/user/accountDetail.json", r -> {
            JSONObject u = login(r);
            JSONObject o = new JSONObject(true);
            o.put("balance", money(u.get("balance")));
            o.put("totalRecharge", sum(list(u, "balances"), "changeAmount", "type", "0"));
            o.put("totalWithdraw", sum(list(u, "balances"), "changeAmount", "type", "1").negate());
            return ok(o);
        });
        route("POST", "/hjlc-api/user/cashPage.json", r -> {
            JSONObject u = login(r);
            JSONObject bank = u.getJSONObject("bank");
            JSONObject o = new JSONObject(true);
            o.put("bankName", bank == null ? null : bank.getString("bankName"));
            // The page shows it as the card's tail (尾号).
            String cardNo = bank == null ? null : bank.getString("cardNo");
            o.put("cardNo", cardNo == null ? null : cardNo.substring(cardNo.length() - 4));
            o.put("balances", money(u.get("balance")).toPlainString());
            return ok(o);
        });
        route("POST", "/amount/withdraw", r -> {
            JSONObject u = login(r);
            String reason = null;
            BigDecimal amount = null;
            try {
                amount = money(r.s("amount"));
            } catch (NumberFormatException e) {
                reason = "提现金额有误";
            }
            if (reason == null && u.getString("payPassword") == null) reason = "请先设置交易密码";
            else if (reason == null && !u.getString("payPassword").equals(r.s("password"))) reason = "交易密码错误";
            else if (reason == null && u.getJSONObject("bank") == null) reason = "请先绑定银行卡";
            else if (reason == null && amount.signum() <= 0) reason = "提现金额有误";
            else if (reason == null && amount.compareTo(money(u.get("balance"))) > 0) reason = "余额不足";
            // The app shows data as the failure reason.
            if (reason != null) throw new Refused(REFUSED, reason, reason);
            moveBalance(u, "1", amount.negate());
            return ok("true");
        });
        route("POST", "/hjlc-api/user/setIncomeSpace.json", r -> {
            JSONObject u = login(r);
            if (r.i("incomeSpace", 1) == 0 && u.getJSONObject("bank") == null) throw refuse("请先绑定银行卡");
            u.put("incomeSpace", r.i("incomeSpace", 1));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/applyCoin.json", r -> {
            JSONObject u = login(r);
            String today = ServerState.day(new Date());
            if (today.equals(u.getString("lastCoinDay"))) return ok("false");
            u.put("lastCoinDay", today);
            u.put("points", u.getIntValue("points") + mState.seed.getIntValue("dailyCoin"));
            return ok("true");
        });
        route("POST", "/hjlc-api/user/userInfo", r -> {
            JSONObject u = login(r);
            JSONObject bank = u.getJSONObject("bank");
            JSONObject o = new JSONObject(true);
            o.put("realityName", u.getString("realityName"));
            o.put("idCard", mask(u.getString("idCard"), 4));
            o.put("bankCardName", bank == null ? null : bank.getString("bankName"));
            o.put("bankCardNo", bank == null ? null : mask(bank.getString("cardNo"), 4));
            return ok(o);
        });
        route("POST", "/hjlc-api/user/baseInfo.json", r -> {
            JSONObject u = login(r);
            JSONObject o = new JSONObject(true);
            o.put("invested", u.getBooleanValue("invested"));
            o.put("mobileTail", u.getString("mobile").substring(u.getString("mobile").length() - 4));
            o.put("rewardRuleImage", mState.seed.getString("rewardRuleImage"));
            return ok(o.toJSONString());
        });
        route("POST", "/hjlc-api/vip/userLevelInfo.json", r -> {
            JSONObject u = login(r);
            int points = u.getIntValue("points");
            JSONObject[] bands = mState.vipBands(points);
            JSONObject o = new JSONObject(true);
            o.put("level", bands[0].getString("level"));
            o.put("points", String.valueOf(points));
            o.put("nextLevel", bands[1] == null ? "" : bands[1].getString("level"));
            o.put("nextLevelPoints", bands[1] == null ? "" : String.valueOf(bands[1].getIntValue("minValue") - points));
            return ok(o);
        });
        route("POST", "/hjlc-api/vip/infoList.json", r -> {
            login(r);
            return ok(mState.seed.getJSONArray("vips"));
        });
        route("GET", "/hjlc-api/trial/detail.json", r -> {
            JSONObject u = login(r);
            BigDecimal current = BigDecimal.ZERO.setScale(2);
            for (Object o : list(u, "gifts")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("closingDate").compareTo(now()) >= 0) current = current.add(money(g.get("value")));
            }
            JSONObject o = new JSONObject(true);
            o.put("trialAmount", current);
            o.put("trialIncome", sum(list(u, "gifts"), "income", null, null));
            return ok(o);
        });
        // type 1 the tickets still running, 2 the past ones.
        route("GET", "/hjlc-api/trial/list.json", r -> {
            JSONObject u = login(r);
            List<Object> rows = new ArrayList<>();
            for (Object o : newestFirst(list(u, "gifts"))) {
                boolean running = ((JSONObject) o).getString("closingDate").compareTo(now()) >= 0;
                if (running == (r.i("type", 1) == 1)) rows.add(o);
            }
            return ok(page(rows, r.i("page", 1), r.i("pageSize", 20)));
        });
        route("GET", "/hjlc-api/coupon/my/list.json", r -> {
            JSONObject u = login(r);
            List<Object> rows = new ArrayList<>();
            for (Object o : coupons(u)) {
                if (r.s("status") == null || r.s("status").equals(((JSONObject) o).getString("currentStatus"))) rows.add(o);
            }
            return ok(page(rows, r.i("currentPage", 1), r.i("pageSize", 20)));
        });
        route("GET", "/hjlc-api/coupon/my/count.json", r -> {
            int n = 0;
            for (Object o : coupons(login(r))) {
                if (r.s("status") == null || r.s("status").equals(((JSONObject) o).getString("currentStatus"))) n++;
            }
            return ok(n);
        });
        route("GET", "/hjlc-api/repayment/calendar.json", r -> {
            JSONObject u = login(r);
            return ok(calendar(u, r.s("day") != null ? r.s("day") : r.s("month")));
        });
        route("GET", "/hjlc-api/question/result", r -> ok(owner(r).getJSONObject("assessment")));
    }

    private void routeRewards() {
        route("POST", "/hjlc-api/invite/list.json", r -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject f : invitees(login(r))) {
                JSONObject o = new JSONObject(true);
                o.put("mobile", maskMobile(f.getString("mobile")));
                o.put("registerTime", f.getString("registerTime"));
                o.put("bindCard", String.valueOf(f.get("bank") != null));
                o.put("invest", String.valueOf(f.getBooleanValue("invested")));
                rows.add(o);
            }
            return ok(page(rows, r.i("page", 1), r.i("pageSize", 20)));
        });
        route("POST", "/hjlc-api/invite/count.json", r -> ok(invitees(login(r)).size()));
        route("POST", "/hjlc-api/rewardImg.json", r -> {
            login(r);
            return ok(mState.seed.getString("rewardRuleImage"));
        });
        route("POST", "/hjlc-api/reward/baseInfo.json", r -> {
            JSONObject u = login(r);
            JSONObject window = mState.seed.getJSONObject("rewardWindow");
            JSONObject config = new JSONObject(true);
            config.put("closingStartTime", thisMonthDay(window.getIntValue("beginDay"), "00:00:00"));
            config.put("closingEndTime", thisMonthDay(window.getIntValue("endDay"), "23:59:59"));
            JSONObject o = new JSONObject(true);
            o.put("unfinishedReward", sum(list(u, "rewards"), "totalReward", "status", "1"));
            o.put("totalReward", sum(list(u, "rewards"), "totalReward", null, null).toPlainString());
            o.put("rewardConfig", config);
            return ok(o);
        });
        route("POST", "/hjlc-api/reward/list", r ->
                ok(page(newestFirst(list(owner(r), "rewards")), r.i("page", 1), r.i("pageSize", 20))));
        // Settles the rewards not yet settled ("1" → "3") into the balance.
        route("POST", "/hjlc-api/reward/v1/settle.json", r -> {
            JSONObject u = login(r);
            checkPayPassword(u, r.s("password"));
            if (!todayWithin(mState.seed.getJSONObject("rewardWindow"))) throw refuse("当前不在结算时间内");
            BigDecimal amount = sum(list(u, "rewards"), "totalReward", "status", "1");
            if (amount.signum() <= 0) throw refuse("暂无可结算的奖励");
            for (Object o : list(u, "rewards")) {
                if ("1".equals(((JSONObject) o).getString("status"))) ((JSONObject) o).put("status", "3");
            }
            moveBalance(u, "4", amount);
            return ok("true");
        });
        route("POST", "/hjlc-api/partner/teamCount", r -> {
            JSONObject u = login(r);
            String yesterday = ServerState.day(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
            List<JSONObject> all = team(u, 0);
            int yesterdayCount = 0;
            for (JSONObject m : all) {
                if (m.getString("registerTime").startsWith(yesterday)) yesterdayCount++;
            }
            JSONObject o = new JSONObject(true);
            o.put("total", all.size());
            o.put("yesterdayCount", yesterdayCount);
            return ok(o);
        });
        // type 1 direct recommendations, 2 indirect ones.
        route("POST", "/hjlc-api/partner/teamList", r -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject m : team(owner(r), r.i("type", 1))) {
                JSONObject o = new JSONObject(true);
                o.put("mobile", maskMobile(m.getString("mobile")));
                o.put("name", m.getString("realityName"));
                o.put("registerTime", m.getString("registerTime"));
                o.put("bindCard", m.get("bank") != null);
                o.put("invest", m.getBooleanValue("invested"));
                rows.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("list", page(rows, r.i("page", 1), r.i("pageSize", 20)));
            return ok(o);
        });
        route("GET", "/hjlc-api/partner/reward/mine/rewardList", r -> {
            JSONObject o = new JSONObject(true);
            o.put("list", page(newestFirst(list(owner(r), "partnerRewards")), r.i("page", 1), r.i("pageSize", 20)));
            return ok(o);
        });
        route("GET", "/hjlc-api/partner/reward/mine/amount", r -> {
            JSONObject u = owner(r);
            JSONObject o = new JSONObject(true);
            o.put("settledAmount", sum(list(u, "partnerRewards"), "amount", "status", 4));
            o.put("noSettledAmount", sum(list(u, "partnerRewards"), "amount", "status", 1));
            o.put("settledRule", mState.seed.getJSONObject("settledRule"));
            return ok(o);
        });
        // Settles the dividends not yet settled (1 → 4) into the balance, by the seed's rule.
        route("POST", "/hjlc-api/partner/reward/settle", r -> {
            JSONObject u = owner(r);
            JSONObject rule = mState.seed.getJSONObject("settledRule");
            BigDecimal amount = sum(list(u, "partnerRewards"), "amount", "status", 1);
            if (!todayWithin(rule)) throw refuse("当前不在结算时间内");
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(rule.getIntValue("minAmount"))) < 0) {
                throw refuse("可结算金额不足" + rule.getIntValue("minAmount") + "元");
            }
            for (Object o : list(u, "partnerRewards")) {
                if (((JSONObject) o).getIntValue("status") == 1) ((JSONObject) o).put("status", 4);
            }
            moveBalance(u, "4", amount);
            return ok("true");
        });
        route("POST", "/hjlc-api/partner/reward/account", r -> {
            JSONObject u = owner(r);
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            BigDecimal thisMonth = BigDecimal.ZERO.setScale(2);
            for (Object o : list(u, "partnerRewards")) {
                JSONObject p = (JSONObject) o;
                if (p.getString("ruleDate").startsWith(month)) thisMonth = thisMonth.add(money(p.get("amount")));
            }
            JSONObject o = new JSONObject(true);
            o.put("currentMonthReward", thisMonth);
            o.put("notSettledAmount", sum(list(u, "partnerRewards"), "amount", "status", 1));
            o.put("settledAmount", sum(list(u, "partnerRewards"), "amount", "status", 4));
            o.put("directCount", team(u, 1).size());
            o.put("indirectCount", team(u, 2).size());
            return ok(o);
        });
    }

    private void routeMessages() {
        route("GET", "/hjlc-api/info/unReadCount", r -> ok(unread(login(r))));
        route("GET", "/hjlc-api/info/total", r -> ok(mState.seed.getJSONArray("notices").size()));
        route("GET", "/hjlc-api/info/list.json", r -> {
            JSONObject u = login(r);
            Set<String> read = readNotices(u);
            List<Object> rows = new ArrayList<>();
            for (Object n : newestFirst(mState.seed.getJSONArray("notices"))) {
                JSONObject notice = (JSONObject) n;
                JSONObject o = new JSONObject(true);
                o.put("id", notice.getString("id"));
                o.put("title", notice.getString("title"));
                o.put("createTime", notice.getString("createTime"));
                o.put("updateTime", notice.getString("createTime"));
                o.put("isRead", read.contains(notice.getString("id")));
                o.put("isMyMessage", false);
                rows.add(o);
            }
            return ok(page(rows, r.i("page", 1), 10));
        });
        route("GET", "/hjlc-api/info/content", r -> {
            JSONObject u = login(r);
            JSONObject notice = notice(r.s("id"));
            if (notice == null) throw refuse("消息不存在");
            markNotice(u, notice.getString("id"));
            return ok(notice.getString("content"));
        });
        // Marks one notice or own message read; answers the unread count left.
        route("POST", "/msg/status/update.json", r -> {
            JSONObject u = login(r);
            JSONObject message = row(list(u, "messages"), "id", r.s("msgId"));
            if (message != null) message.put("currentStatus", "Received");
            else if (notice(r.s("msgId")) != null) markNotice(u, r.s("msgId"));
            else throw refuse("消息不存在");
            return ok(unread(u));
        });
        route("POST", "/hjlc-api/msg/status/update", r -> {
            JSONObject message = row(list(login(r), "messages"), "id", r.s("msgId"));
            if (message == null) throw refuse("消息不存在");
            message.put("currentStatus", "Received");
            return ok("true");
        });
        route("POST", "/hjlc-api/info/totalRead", r -> {
            JSONObject u = login(r);
            for (Object n : mState.seed.getJSONArray("notices")) markNotice(u, ((JSONObject) n).getString("id"));
            for (Object m : list(u, "messages")) ((JSONObject) m).put("currentStatus", "Received");
            return ok(unread(u));
        });
        route("GET", "/hjlc-api/msg/my/list", r ->
                ok(page(newestFirst(list(login(r), "messages")), r.i("page", 1), r.i("numberPerPage", 10))));
    }

    private void routeProducts() {
        route("GET", "/adv/list.json", r -> ok(mState.seed.getJSONArray("advs")));
        route("GET", "/hjlc-api/adv/list", r -> {
            Set<String> places = new LinkedHashSet<>();
            Collections.addAll(places, String.valueOf(r.s("place")).split(","));
            JSONArray out = new JSONArray();
            for (Object o : mState.seed.getJSONArray("advs")) {
                if (r.s("place") == null || places.contains(((JSONObject) o).getString("place"))) out.add(o);
            }
            return ok(out);
        });
        route("GET", "/hjlc-api/product/popular", r -> {
            JSONArray out = new JSONArray();
            for (Object o : products("isNew", r.i("isNew", 1))) {
                if (((JSONObject) o).getBooleanValue("popular")) out.add(o);
            }
            return ok(out);
        });
        route("GET", "/hjlc-api/product/v1/fixedPeriodIndexList.json", r -> {
            JSONObject o = new JSONObject(true);
            o.put("list", products("productType", 1));
            return ok(o);
        });
        route("GET", "/hjlc-api/index/product/list", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : products("productType", r.i("productType", 1))) {
                if (r.s("propertyId") == null || r.s("propertyId").equals(((JSONObject) o).getString("propertyId"))) rows.add(o);
            }
            return ok(page(rows, r.i("page", 1), r.i("pageSize", 20)));
        });
        route("GET", "/hjlc-api/product/index_list.json", r ->
                ok(page(products("productType", r.i("productType", 1)), r.i("page", 1), r.i("pageSize", 20))));
        route("GET", "/hjlc-api/product/getSingleRow.json", r -> {
            JSONObject p = product(r.l("id"));
            if (p == null) throw refuse("产品不存在");
            return ok(p);
        });
        route("GET", "/hjlc-api/stat/viewNew", r -> ok(mState.seed.getJSONObject("statistics")));
        route("GET", "/hjlc-api/share/stat.json", r -> {
            mState.shares.merge(String.valueOf(r.s("type")), 1, Integer::sum);
            return ok("true");
        });
    }

    private void routeTransfers() {
        route("GET", "/hjlc-api/product/transfer_list.json", r -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : mState.seed.getJSONArray("transfers")) {
                if (money(((JSONObject) o).get("surplusAmount")).signum() > 0) rows.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("total", rows.size());
            o.put("list", page(rows, r.i("page", 1), r.i("pageSize", 20)));
            return ok(o);
        });
        // The user's holding (transfer_id) that can be put up for transfer, and the seed's rule.
        route("GET", "/hjlc-api/transfer/transferInfo.json", r -> {
            JSONObject h = transferable(login(r), r.s("id"));
            JSONObject rule = mState.seed.getJSONObject("transferRule");
            JSONObject o = new JSONObject(true);
            o.put("productName", h.getString("productName"));
            o.put("amount", money(h.containsKey("investAmount") ? h.get("investAmount") : h.get("amount")));
            o.put("minTransferAmount", money(rule.get("minAmount")));
            o.put("canTransferAmount", money(h.get("amount")));
            o.put("transferPeriod", rule.getIntValue("days") + "天");
            o.put("transferconfig", rule.getJSONObject("config"));
            return ok(o);
        });
        // Puts the amount of the holding up for transfer at the discount: that part becomes a
        // transfer under way (status 1) for the rule's days; the rest stays transferable.
        route("GET", "/hjlc-api/transfer/doTransferInfo.json", r -> {
            JSONObject u = login(r);
            JSONObject h = transferable(u, r.s("id"));
            checkPayPassword(u, r.s("password"));
            JSONObject rule = mState.seed.getJSONObject("transferRule");
            JSONObject config = rule.getJSONObject("config");
            BigDecimal amount;
            BigDecimal discount;
            try {
                amount = money(r.s("amount"));
                discount = new BigDecimal(r.s("discountscale"));
            } catch (RuntimeException e) {
                throw refuse("转让信息有误");
            }
            if (amount.compareTo(money(h.get("amount"))) > 0) throw refuse("转让金额超过可转让金额");
            if (amount.compareTo(money(rule.get("minAmount"))) < 0) throw refuse("转让金额不能低于" + rule.getIntValue("minAmount") + "元");
            if (discount.compareTo(new BigDecimal(config.getString("minIncomeDiscount"))) < 0
                    || discount.compareTo(new BigDecimal(config.getString("maxIncomeDiscount"))) > 0) {
                throw refuse("折让比例有误");
            }
            BigDecimal expected = money(h.get("expectedIncome")).multiply(amount).divide(money(h.get("amount")), 2, RoundingMode.HALF_UP);
            JSONObject part = h;
            if (amount.compareTo(money(h.get("amount"))) < 0) {
                if (!h.containsKey("investAmount")) h.put("investAmount", money(h.get("amount")));
                h.put("amount", money(h.get("amount")).subtract(amount));
                h.put("expectedIncome", money(h.get("expectedIncome")).subtract(expected));
                part = new JSONObject(true);
                part.put("id", mState.newId());
                part.put("productName", h.getString("productName"));
                part.put("amount", amount);
                part.put("expectedIncome", expected);
                part.put("expiryDate", h.getString("expiryDate"));
                list(u, "holdings").add(part);
            }
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, rule.getIntValue("days"));
            part.put("finishAmount", BigDecimal.ZERO.setScale(2));
            part.put("transferBegin", now());
            part.put("transferEnd", ServerState.time(end.getTime()));
            part.put("status", 1);
            JSONObject o = new JSONObject(true);
            o.put("amount", amount);
            o.put("productName", h.getString("productName"));
            o.put("discountscale", discount.toPlainString());
            o.put("fee", amount.multiply(new BigDecimal(config.getString("feeBase"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            o.put("income", amount.multiply(discount).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            o.put("tansferNum", "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + part.getLong("id"));
            return ok(o);
        });
        route("GET", "/hjlc-api/transfer/transfer_list.json", r ->
                ok(page(holdings(login(r), 0), r.i("page", 1), r.i("pageSize", 20))));
        // status 1 transfers under way, 2 transferred, 3 bought from others.
        route("GET", "/hjlc-api/transfer/orderTransferList.json", r ->
                ok(page(holdings(login(r), r.i("status", 1)), r.i("page", 1), r.i("pageSize", 20))));
        route("GET", "/hjlc-api/transfer/tranferStat.json", r -> {
            JSONObject u = login(r);
            JSONObject o = new JSONObject(true);
            o.put("transferableAmount", sum(holdings(u, 0), "amount", null, null));
            o.put("transferringAmount", sum(holdings(u, 1), "amount", null, null));
            o.put("transferredAmount", sum(holdings(u, 2), "finishAmount", null, null));
            return ok(o);
        });
    }

    // ==== Old API (net.webUtil, the activity.* screens): plumbing, and the methods of the
    // ==== buying, bank-card and records screens. Other old methods go beside them.

    /** One old-API method: the rows of its "data" array, or a Refused. */
    private interface OldRoute {
        JSONArray rows(Req r);
    }

    /**
     * Registers an old-API method at "/" + method (webUtil posts to URL + method). It answers
     * {status "1", data [rows], errormsg "", errorcode ""}; a refusal gives status "0", an empty
     * data array, its message as errormsg and its code as errorcode.
     */
    private void oldRoute(String method, OldRoute route) {
        route("POST", "/" + method, r -> {
            JSONObject o = new JSONObject(true);
            try {
                o.put("status", "1");
                o.put("data", route.rows(r));
                o.put("errormsg", "");
                o.put("errorcode", "");
            } catch (Refused e) {
                o.put("status", "0");
                o.put("data", new JSONArray());
                o.put("errormsg", e.getMessage());
                o.put("errorcode", String.valueOf(e.code));
            }
            return o;
        });
    }

    private static JSONArray rows(JSONObject... rows) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, (Object[]) rows);
        return a;
    }

    private static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** The user the old screens name by "userid" (the id that UserLogin gives); else 401. */
    private JSONObject oldUser(Req r) {
        JSONObject u = mState.userById(r.l("userid"));
        if (u == null) throw new Refused(401, "请先登录", null);
        return u;
    }

    private JSONObject oldProduct(String productid) {
        JSONObject p = row(mState.seed.getJSONArray("oldProducts"), "productid", productid);
        if (p == null) throw refuse("产品不存在");
        return p;
    }

    /** The user's bound card as the old screens read it (bean.Card), with its bank's limits. */
    private JSONObject oldCard(JSONObject u, JSONObject bank) {
        String no = bank.getString("cardNo");
        JSONObject limits = row(mState.seed.getJSONArray("oldBanks"), "bankname", bank.getString("bankName"));
        JSONObject c = new JSONObject(true);
        c.put("bindid", "B" + u.getLong("id"));
        c.put("card_name", bank.getString("bankName"));
        c.put("card_top", no.substring(0, 6));
        c.put("card_last", no.substring(no.length() - 4));
        c.put("singlelimit", limits.getString("singlelimit"));
        c.put("onedaylimit", limits.getString("onedaylimit"));
        return c;
    }

    /** The phone the bank sends payment codes to: the one given at binding, else the user's own. */
    private static String payPhone(JSONObject u) {
        if (u.getJSONObject("bank") == null) throw refuse("请先绑定银行卡");
        String phone = u.getJSONObject("bank").getString("phone");
        return phone != null ? phone : u.getString("mobile");
    }

    private static JSONObject unpaidOrder(JSONObject u, String orderid) {
        JSONObject order = row(list(u, "oldOrders"), "orderid", orderid);
        if (order == null) throw refuse("订单不存在");
        if (!"7002".equals(order.getString("paystate"))) throw refuse("订单已支付或已关闭");
        return order;
    }

    /** The user's assets (bean.Earning); one whose profit has ended is paid back (9003) with its expected profit. */
    private static JSONArray oldProperties(JSONObject u) {
        String now = ServerState.stamp(new Date());
        for (Object o : list(u, "oldProperties")) {
            JSONObject p = (JSONObject) o;
            if ("9001".equals(p.getString("propertystate")) && p.getString("endprofit").compareTo(now) < 0) {
                p.put("propertystate", "9003");
                p.put("actualprofit", p.getString("expectedprofit"));
            }
        }
        return list(u, "oldProperties");
    }

    private void routeOldBuyCardsRecords() {
        // One product by productid, else a page of them (querystart is the page, querycount its size).
        oldRoute("QueryProduct", r -> {
            if (r.s("productid") != null && !r.s("productid").isEmpty()) return rows(oldProduct(r.s("productid")));
            return page(mState.seed.getJSONArray("oldProducts"), r.i("querystart", 1), r.i("querycount", 10));
        });
        // bean.Property: amounts in fen, except the balance (remainingtokens), which the screens show as it is.
        oldRoute("QueryTotleAssets", r -> {
            JSONObject u = oldUser(r);
            long invested = 0, profit = 0, expected = 0;
            for (Object o : oldProperties(u)) {
                JSONObject p = (JSONObject) o;
                if ("9003".equals(p.getString("propertystate"))) {
                    profit += p.getLongValue("actualprofit");
                } else {
                    invested += p.getLongValue("quantity");
                    expected += p.getLongValue("expectedprofit");
                }
            }
            BigDecimal balance = money(u.get("balance"));
            JSONObject o = new JSONObject(true);
            o.put("totletokens", String.valueOf(invested));
            o.put("remainingtokens", balance.toPlainString());
            o.put("totleprofit", String.valueOf(profit));
            o.put("totleproperty", String.valueOf(invested + balance.movePointRight(2).longValue()));
            o.put("totleprofitexpected", String.valueOf(expected));
            return rows(o);
        });
        oldRoute("getvalidatebank", r -> mState.seed.getJSONArray("oldBanks"));
        oldRoute("getbindbankcard", r -> {
            JSONObject u = oldUser(r);
            JSONObject bank = u.getJSONObject("bank");
            return bank == null ? new JSONArray() : rows(oldCard(u, bank));
        });
        // Real-name details: stored the first time; once stored, other details fail (authstate "0").
        oldRoute("realauthentication", r -> {
            JSONObject u = oldUser(r);
            String id = r.s("identificationcode");
            if (id == null || !id.matches("\\d{17}[\\dXx]")) throw refuse("身份证号码有误");
            if (!id.substring(6, 14).equals(r.s("birthday"))) throw refuse("出生日期与身份证号码不符");
            for (JSONObject other : mState.users) {
                if (other != u && id.equalsIgnoreCase(other.getString("idCard"))) throw refuse("该身份证号码已认证");
            }
            String authstate = "1";
            if (u.getString("idCard") == null) {
                u.put("realityName", r.s("name"));
                u.put("idCard", id);
                u.put("sex", r.s("sex"));
            } else if (!id.equalsIgnoreCase(u.getString("idCard")) || !r.s("name").equals(u.getString("realityName"))) {
                authstate = "0";
            }
            return rows(one("authstate", authstate));
        });
        // Asks the bank to bind the card: an SMS code goes to the phone given for it.
        oldRoute("invokebindbankcard", r -> {
            JSONObject u = oldUser(r);
            if (u.getString("idCard") == null) throw refuse("请先实名认证");
            if (u.getJSONObject("bank") != null) throw refuse("同一身份证号码只能绑定一张储蓄卡");
            JSONObject bank = row(mState.seed.getJSONArray("oldBanks"), "code", r.s("bankcode"));
            if (bank == null) throw refuse("暂不支持该银行");
            if (r.s("cardnumber") == null || !r.s("cardnumber").matches("\\d{16,19}")) throw refuse("银行卡号有误");
            JSONObject request = new JSONObject(true);
            request.put("requestid", "R" + mState.newId());
            request.put("bankName", bank.getString("bankname"));
            request.put("cardNo", r.s("cardnumber"));
            request.put("phone", r.s("bindcellphone"));
            u.put("bindRequest", request);
            mState.sendCode(r.s("bindcellphone"), "bindcard");
            return rows(one("requestid", request.getString("requestid")));
        });
        oldRoute("confirmbindbankcard", r -> {
            JSONObject u = oldUser(r);
            JSONObject request = u.getJSONObject("bindRequest");
            if (request == null || !request.getString("requestid").equals(r.s("requestid"))) throw refuse("绑卡请求已失效，请重新获取验证码");
            if (!mState.useCode(request.getString("phone"), r.s("smscode"))) throw refuse("验证码错误");
            JSONObject bank = new JSONObject(true);
            bank.put("bankName", request.getString("bankName"));
            bank.put("cardNo", request.getString("cardNo"));
            bank.put("cardType", "2");
            bank.put("phone", request.getString("phone"));
            u.put("bank", bank);
            u.put("bankStatus", "3");
            u.remove("bindRequest");
            return rows(oldCard(u, bank));
        });
        // Not while money invested is still out: it comes back to this card.
        oldRoute("unbindbankcard", r -> {
            JSONObject u = oldUser(r);
            if (u.getJSONObject("bank") == null || !("B" + u.getLong("id")).equals(r.s("bindid"))) throw refuse("银行卡不存在");
            for (Object o : oldProperties(u)) {
                if ("9001".equals(((JSONObject) o).getString("propertystate"))) throw refuse("您有未到期的资产，暂不能解绑银行卡");
            }
            u.remove("bank");
            u.remove("bankStatus");
            return new JSONArray();
        });
        // The old login: the MD5 of the password, as the app's other login sends it.
        oldRoute("UserLogin", r -> {
            JSONObject u = mState.userByMobile(r.s("cellphone"));
            if (u == null || u.getString("password") == null || !u.getString("password").equals(r.s("passwordlogin"))) {
                throw refuse("手机号或密码错误");
            }
            JSONObject o = new JSONObject(true);
            o.put("userid", String.valueOf(u.getLong("id")));
            o.put("cellphone", u.getString("mobile"));
            o.put("username", u.getString("realityName"));
            o.put("lastlogin", ServerState.stamp(new Date()));
            // The old levels count from 1 (VIP0).
            o.put("level", String.valueOf(Integer.parseInt(mState.vipBands(u.getIntValue("points"))[0].getString("level")) + 1));
            o.put("sex", u.getString("sex"));
            o.put("identificationcode", u.getString("idCard"));
            return rows(o);
        });
        // An unpaid (7002) order for the product, in fen, paid with the bound card.
        oldRoute("createtradeorder", r -> {
            JSONObject u = oldUser(r);
            JSONObject p = oldProduct(r.s("productid"));
            if (!"PDT0004".equals(p.getString("productstate"))) throw refuse("该产品当前不可购买");
            long amount = r.l("amount");
            long min = p.getLongValue("minamount");
            if (amount > p.getLongValue("quantity")) throw refuse("超过可售金额");
            if (amount < min || amount > p.getLongValue("maxamount") || (amount - min) % p.getLongValue("increament") != 0) {
                throw refuse("购买金额有误");
            }
            if (u.getJSONObject("bank") == null) throw refuse("请先绑定银行卡");
            JSONObject order = new JSONObject(true);
            order.put("orderid", "O" + mState.newId());
            order.put("productid", p.getString("productid"));
            order.put("product", p.getString("product"));
            order.put("producttype", p.getString("producttype"));
            order.put("quantity", String.valueOf(amount));
            order.put("tradetype", r.s("tradetype"));
            order.put("timecreate", ServerState.stamp(new Date()));
            order.put("timefinish", "");
            order.put("paystate", "7002");
            order.put("profitrate", p.getString("profitpercentage"));
            order.put("timelimit", p.getString("timelimit"));
            order.put("startprofit", p.getString("startprofit"));
            order.put("endprofit", p.getString("endprofit"));
            order.put("cardnumber", mask(u.getJSONObject("bank").getString("cardNo"), 6));
            order.put("ybmsg", "");
            order.put("propertyid", "");
            order.put("discount", "0");
            order.put("payfee", "0");
            order.put("tradesource", "android");
            list(u, "oldOrders").add(order);
            return rows(one("orderid", order.getString("orderid")));
        });
        // The payment request for the order, with the card it is paid from.
        oldRoute("paysmsrequest", r -> {
            JSONObject u = oldUser(r);
            JSONObject order = unpaidOrder(u, r.s("orderid"));
            JSONObject bank = u.getJSONObject("bank");
            if (bank == null || !bank.getString("cardNo").startsWith(r.s("card_top")) || !bank.getString("cardNo").endsWith(r.s("card_last"))) {
                throw refuse("银行卡信息有误");
            }
            if (!order.getString("quantity").equals(r.s("amount"))) throw refuse("支付金额与订单不符");
            return rows(one("orderid", order.getString("orderid")));
        });
        oldRoute("sendpayvalicode", r -> {
            JSONObject u = oldUser(r);
            JSONObject order = unpaidOrder(u, r.s("orderid"));
            mState.sendCode(payPhone(u), "pay");
            return rows(one("orderid", order.getString("orderid")));
        });
        // Pays the order with the code: the product sells that much, and the user holds it (9001).
        oldRoute("confirmbindpay", r -> {
            JSONObject u = oldUser(r);
            JSONObject order = unpaidOrder(u, r.s("orderid"));
            JSONObject p = oldProduct(order.getString("productid"));
            long amount = order.getLongValue("quantity");
            if (amount > p.getLongValue("quantity")) throw refuse("超过可售金额");
            if (!mState.useCode(payPhone(u), r.s("validatecode"))) throw refuse("验证码错误");
            String now = ServerState.stamp(new Date());
            p.put("quantity", String.valueOf(p.getLongValue("quantity") - amount));
            p.put("totalsell", String.valueOf(p.getLongValue("totalsell") + amount));
            p.put("buyer", String.valueOf(p.getIntValue("buyer") + 1));
            order.put("paystate", "7001");
            order.put("timefinish", now);
            order.put("propertyid", "A" + mState.newId());
            JSONObject asset = new JSONObject(true);
            asset.put("propertyid", order.getString("propertyid"));
            asset.put("productid", p.getString("productid"));
            asset.put("product", p.getString("product"));
            asset.put("producttype", p.getString("producttype"));
            asset.put("quantity", String.valueOf(amount));
            asset.put("paystate", "7001");
            asset.put("propertystate", "9001");
            asset.put("actualprofit", "0");
            asset.put("expectedprofit", new BigDecimal(amount).multiply(new BigDecimal(p.getString("profitpercentage")))
                    .multiply(new BigDecimal(p.getString("timelimit"))).divide(new BigDecimal(36500), 0, RoundingMode.HALF_UP).toPlainString());
            asset.put("profitcurrent", "0");
            asset.put("createtime", now);
            asset.put("ordercomplete", now);
            asset.put("startprofit", p.getString("startprofit"));
            asset.put("endprofit", p.getString("endprofit"));
            asset.put("cashtime", p.getString("endprofit"));
            asset.put("cardnumber", order.getString("cardnumber"));
            asset.put("tradetype", order.getString("tradetype"));
            asset.put("timelimit", p.getString("timelimit"));
            list(u, "oldProperties").add(asset);
            u.put("invested", true);
            return rows(one("orderid", order.getString("orderid")));
        });
        oldRoute("QueryOrderDetails", r ->
                page(newestFirst(list(oldUser(r), "oldOrders")), r.i("querystart", 1), r.i("querycount", 10)));
        // propertystate "9003" gives the assets paid back; empty, all of them. A productid keeps that product's.
        oldRoute("queryorderprofile", r -> {
            JSONArray rows = new JSONArray();
            String state = r.s("propertystate");
            String product = r.s("productid");
            for (Object o : oldProperties(oldUser(r))) {
                if (product != null && !product.equals(((JSONObject) o).getString("productid"))) continue;
                if (state == null || state.isEmpty() || state.equals(((JSONObject) o).getString("propertystate"))) rows.add(o);
            }
            return page(newestFirst(rows), r.i("querystart", 1), r.i("querycount", 10));
        });
    }

    // ==== Old API, the methods of the registration, password, gesture-recovery and "more"
    // ==== screens.

    private void routeOldAccountMore() {
        // An SMS code: isreg "1" when registering (the mobile must be new), "0" for a registered mobile.
        oldRoute("createvalidatecode", r -> {
            String mobile = r.s("cellphone");
            boolean known = mState.userByMobile(mobile) != null;
            if ("1".equals(r.s("isreg")) && known) throw refuse("该手机号已注册");
            if (!"1".equals(r.s("isreg")) && !known) throw refuse("该手机号未注册");
            mState.sendCode(mobile, "isreg" + r.s("isreg"));
            return rows(one("cellphone", mobile));
        });
        oldRoute("UserReg", r -> {
            String mobile = r.s("cellphone");
            if (mState.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            String recommend = r.s("recommendcellphone");
            JSONObject recommender = null;
            if (recommend != null && !recommend.isEmpty()) {
                recommender = mState.userByMobile(recommend);
                if (recommender == null) throw refuse("推荐人不存在");
            }
            if (!mState.useCode(mobile, r.s("code"))) throw refuse("验证码错误");
            JSONObject u = mState.addUser(mobile, r.s("passwordlogin"), recommender == null ? null : recommender.getString("mobile"));
            return rows(one("userid", String.valueOf(u.getLong("id"))));
        });
        // A forgotten login password, replaced with the SMS code.
        oldRoute("ChangePasswordLogin", r -> {
            JSONObject u = mState.userByMobile(r.s("cellphone"));
            if (u == null) throw refuse("该手机号未注册");
            if (!mState.useCode(r.s("cellphone"), r.s("smscode"))) throw refuse("验证码错误");
            u.put("password", r.s("passwordlogin"));
            return rows(one("userid", String.valueOf(u.getLong("id"))));
        });
        // The banners (bean.BannerAd) of an area: 60001 the old home page, 60002 the "more" page.
        oldRoute("querypopularize", r -> {
            JSONArray out = new JSONArray();
            for (Object o : mState.seed.getJSONArray("oldBanners")) {
                if (((JSONObject) o).getString("areaid").equals(r.s("areaid"))) out.add(o);
            }
            return out;
        });
    }
}
