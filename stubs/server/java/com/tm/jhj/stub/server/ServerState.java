package com.tm.jhj.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the server stand-in knows, in memory: the seed (version, ads, products, statistics,
 * notices, VIP levels, transfers on offer) and the users, each a JSON object with the seed's keys
 * (passwords, token, balance, records...), plus the tokens and SMS codes it issued. StubServer
 * reads and changes it under one lock.
 */
class ServerState {

    private static final Pattern RELATIVE_DAY = Pattern.compile("(day|date|ms|stamp)([+-]\\d+)d");

    final JSONObject seed;
    final List<JSONObject> users = new ArrayList<>();
    /** Every token issued, with its user and the device (mac) that logged in with it. */
    private final Map<String, Long> tokenUser = new HashMap<>();
    private final Map<String, String> tokenMac = new HashMap<>();
    /** Codes sent and not yet used, and the last code sent to each mobile (used or not). */
    private final Map<String, String> openCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** Shares counted by type (share/stat.json). */
    final Map<String, Integer> shares = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;

    ServerState() {
        try (InputStream in = ServerState.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            seed = (JSONObject) resolveDays(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        for (Object u : seed.getJSONArray("users")) {
            users.add((JSONObject) u);
        }
    }

    /**
     * Turns the seed's "day+3d", "date-2d", "ms+180d", "stamp+7d" (the old API's yyyyMMddHHmmss)
     * into dates counted from now.
     */
    private static Object resolveDays(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                e.setValue(resolveDays(e.getValue()));
            }
        } else if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDays(a.get(i)));
            }
        } else if (value instanceof String) {
            Matcher m = RELATIVE_DAY.matcher((String) value);
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(2)));
                if ("ms".equals(m.group(1))) {
                    return String.valueOf(c.getTimeInMillis());
                }
                c.set(Calendar.HOUR_OF_DAY, 10);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                if ("stamp".equals(m.group(1))) {
                    return stamp(c.getTime());
                }
                return "day".equals(m.group(1)) ? day(c.getTime()) : time(c.getTime());
            }
        }
        return value;
    }

    // ---- users and tokens

    JSONObject userById(long id) {
        for (JSONObject u : users) {
            if (u.getLongValue("id") == id) return u;
        }
        return null;
    }

    JSONObject userByMobile(String mobile) {
        for (JSONObject u : users) {
            if (u.getString("mobile").equals(mobile)) return u;
        }
        return null;
    }

    /** The user a recommend field names, by mobile or invite code. */
    JSONObject userByMobileOrCode(String text) {
        for (JSONObject u : users) {
            if (text.equals(u.getString("mobile")) || text.equals(u.getString("code"))) return u;
        }
        return null;
    }

    JSONObject addUser(String mobile, String password, String recommendMobile) {
        long id = 10001;
        for (JSONObject u : users) {
            id = Math.max(id, u.getLongValue("id") + 1);
        }
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("recommendMobile", recommendMobile);
        u.put("role", "user");
        u.put("code", "JHJ" + id);
        u.put("registerTime", time(new Date()));
        u.put("points", 0);
        u.put("balance", BigDecimal.ZERO);
        u.put("invested", false);
        users.add(u);
        return u;
    }

    /** A new login token for the user; the tokens it had before stay known as its old ones. */
    String issueToken(JSONObject user, String mac) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenUser.put(token, user.getLong("id"));
        tokenMac.put(token, mac);
        user.put("token", token);
        user.put("mac", mac);
        user.put("loginCount", user.getIntValue("loginCount") + 1);
        return token;
    }

    /**
     * 200 when the token is the user's current one, 406 when it is an older token of the user from
     * another device (the user has logged in elsewhere since), 401 otherwise.
     */
    int checkToken(JSONObject user, String token) {
        if (token != null && token.equals(user.getString("token"))) return 200;
        if (token != null && user.getLong("id").equals(tokenUser.get(token))) {
            String mac = tokenMac.get(token);
            return mac != null && !mac.equals(user.getString("mac")) ? 406 : 401;
        }
        return 401;
    }

    // ---- SMS codes

    String sendCode(String mobile, String template) {
        String code = String.format("%06d", random.nextInt(1000000));
        openCodes.put(mobile, code);
        sentCodes.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + " (template " + template + "): " + code);
        return code;
    }

    /** True once for the last code sent to the mobile; a used code is gone. */
    boolean useCode(String mobile, String code) {
        if (code != null && code.equals(openCodes.get(mobile))) {
            openCodes.remove(mobile);
            return true;
        }
        return false;
    }

    String lastCode(String mobile) {
        return sentCodes.get(mobile);
    }

    long newId() {
        return ++nextId;
    }

    // ---- records

    static JSONArray list(JSONObject owner, String key) {
        JSONArray a = owner.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            owner.put(key, a);
        }
        return a;
    }

    static BigDecimal money(Object value) {
        if (value == null || "".equals(value)) return BigDecimal.ZERO.setScale(2);
        return new BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    /** Changes the balance and writes the row of the balance history (type "0" to "4"). */
    static void moveBalance(JSONObject user, String type, BigDecimal change) {
        user.put("balance", money(user.get("balance")).add(change));
        JSONObject row = new JSONObject(true);
        row.put("createTime", time(new Date()));
        row.put("changeAmount", change.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.put("type", type);
        row.put("status", "1");
        row.put("detailDesc", "");
        list(user, "balances").add(row);
    }

    /** The seed's VIP band the points fall in, and the one above it (null at the top). */
    JSONObject[] vipBands(int points) {
        JSONArray vips = seed.getJSONArray("vips");
        for (int i = 0; i < vips.size(); i++) {
            JSONObject v = vips.getJSONObject(i);
            if (points <= v.getIntValue("maxValue") || i == vips.size() - 1) {
                return new JSONObject[]{v, i + 1 < vips.size() ? vips.getJSONObject(i + 1) : null};
            }
        }
        return new JSONObject[]{null, null};
    }

    // ---- text

    static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /** The old API's date and time (net.webUtil's screens, util.Tools.getFormat1). */
    static String stamp(Date d) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(d);
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static String maskMobile(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Keeps the first keep and last four characters. */
    static String mask(String text, int keep) {
        if (text == null || text.length() <= keep + 4) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, keep));
        for (int i = keep; i < text.length() - 4; i++) sb.append('*');
        return sb.append(text.substring(text.length() - 4)).toString();
    }
}
