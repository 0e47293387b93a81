package com.tm.jhj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's persistent settings, in SharedPreferences: launch mode, the logged-in user and when it
 * was saved, login names, gesture lock settings, SMS-code throttling, prompts already shown and the
 * ads kept from the home page. Users and ads are stored as JSON of their fields.
 */
public final class Cache {

    private static final String NAME = "jhj_cache";

    private static final String LAUNCH_VERSION = "launch_version";
    private static final String USER = "user";
    private static final String ACTIVE_TIME = "active_time";
    private static final String LOGIN_NAME = "login_name";
    private static final String LOGIN_BY_CODE_MOBILE = "login_by_code_mobile";
    private static final String GESTURE_ON = "gesture_on";
    private static final String GESTURE_MOBILE = "gesture_mobile";
    private static final String GESTURE_CODE = "gesture_code";
    private static final String GESTURE_COUNT = "gesture_count";
    private static final String MSG_CODE_LAST_TIME = "msg_code_last_time";
    private static final String MSG_CODE_CLICK_COUNT = "msg_code_click_count";
    private static final String MSG_CODE_TIME_INTERVAL = "msg_code_time_interval";
    private static final String SHOW_ASSESSMENT = "show_assessment";
    private static final String SHOW_SHARE_GUIDE = "show_share_guide";
    private static final String ACCOUNT_AD = "account_ad";
    private static final String WISDOM_AD = "wisdom_ad";
    private static final String FINANCE_COMMON_AD = "finance_common_ad";

    /**
     * Stored objects are written and read by their fields, not their getters and setters.
     */
    private static final SerializeConfig SERIALIZE = new SerializeConfig(true);
    /**
     * Reading must also go by fields, or a saved object may not read back into the same fields.
     */
    private static final ParserConfig PARSE = new ParserConfig(true);

    private Cache() {
    }

    private static SharedPreferences prefs() {
        // App.getInstance() must be set, that is, the application created, before any Cache call.
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 1 on the first start after install, 2 on the first start after an update to a newer version,
     * 3 on any other start. Each call records the running version as started.
     */
    public static int getLaunchMode() {
        SharedPreferences prefs = prefs();
        // -1 means no version has been recorded, which is the first start after install.
        long last = prefs.getLong(LAUNCH_VERSION, -1L);
        long current = CommUtils.getVersionCode();
        // The version is recorded before the mode is returned, so a second call during the same
        // start gives 3.
        prefs.edit().putLong(LAUNCH_VERSION, current).apply();
        if (last == -1L) {
            return 1;
        }
        // A downgrade, where last > current, also gives 3.
        return last < current ? 2 : 3;
    }

    /**
     * Saves the user with the time it was saved (0 for a logged-out user).
     */
    public static void saveUserBaseInfo(User user, long activeTime) {
        // The user and its time go in one edit, so they are written together.
        prefs().edit()
                .putString(USER, JSON.toJSONString(user, SERIALIZE))
                .putLong(ACTIVE_TIME, activeTime)
                .apply();
    }

    /**
     * "user": the saved User, or a logged-out User (id -1) when none is saved; "activeTime": the
     * Long saved with it, 0 when none.
     */
    public static Map<String, Object> getUserBaseInfo() {
        SharedPreferences prefs = prefs();
        String json = prefs.getString(USER, null);
        User user;
        if (json == null) {
            // id -1 marks the logged-out user. The other fields keep User's defaults.
            user = new User();
            user.id = -1;
        } else {
            // Text that is not valid JSON makes fastjson throw JSONException.
            user = JSON.parseObject(json, User.class, PARSE);
        }
        Map<String, Object> info = new HashMap<>();
        info.put("user", user);
        // The time goes in as a Long, so readers of the map cast it to Long.
        info.put("activeTime", prefs.getLong(ACTIVE_TIME, 0L));
        return info;
    }

    /**
     * Forgets the saved user (logout); the login name and gesture settings stay.
     */
    public static void deleteUserInfo() {
        // Only these two keys are removed. Login names, gesture settings and ads stay.
        prefs().edit().remove(USER).remove(ACTIVE_TIME).apply();
    }

    /**
     * Whether the saved user has opened the deposit account.
     */
    public static boolean isOpenAccount() {
        // With no saved user, this reads the field of a fresh logged-out User.
        return ((User) getUserBaseInfo().get("user")).openAccount;
    }

    /**
     * The mobile of the last user who logged in or registered.
     */
    public static void saveLoginName(String mobile) {
        prefs().edit().putString(LOGIN_NAME, mobile).apply();
    }

    public static String getLoginName() {
        // SharedPreferences drops a key stored as null, so this returns "" and never null.
        return prefs().getString(LOGIN_NAME, "");
    }

    /**
     * The mobile last typed on the password login screen, offered again on the code login screen.
     */
    public static void saveLoginByCodeMobile(String mobile) {
        prefs().edit().putString(LOGIN_BY_CODE_MOBILE, mobile).apply();
    }

    public static String getLoginByCodeMobile() {
        return prefs().getString(LOGIN_BY_CODE_MOBILE, "");
    }

    public static void saveGestureInfo(GestureInfo info) {
        prefs().edit()
                .putBoolean(GESTURE_ON, info.isHasGesture)
                .putString(GESTURE_MOBILE, info.gestureMobile)
                .putString(GESTURE_CODE, info.gestureCode)
                .apply();
    }

    /**
     * Until something is saved the gesture lock is on with no code and no owner, so the first
     * login asks for a gesture.
     */
    public static GestureInfo getGestureInfo() {
        SharedPreferences prefs = prefs();
        // The defaults are on, no owner and no code, and they hold until saveGestureInfo runs.
        return new GestureInfo(prefs.getBoolean(GESTURE_ON, true),
                prefs.getString(GESTURE_MOBILE, ""),
                prefs.getString(GESTURE_CODE, ""));
    }

    /**
     * Forgets the gesture code, keeping the lock's on/off setting and its owner.
     */
    public static void resetGestureCode() {
        // "" is the same value as the default, so a reset code reads the same as one that was
        // never saved.
        prefs().edit().putString(GESTURE_CODE, "").apply();
    }

    /**
     * Gesture attempts left before the lock is dropped.
     */
    public static void saveGestureCount(int count) {
        prefs().edit().putInt(GESTURE_COUNT, count).apply();
    }

    public static int getGestureCount() {
        // Reads 0 until a count has been saved.
        return prefs().getInt(GESTURE_COUNT, 0);
    }

    /**
     * Time of the last SMS-code request and how many requests came in quick succession.
     */
    public static void saveMsgCodeTimeAndCount(long lastTime, long clickCount) {
        // The time and the count go in one edit, so they are written together.
        prefs().edit()
                .putLong(MSG_CODE_LAST_TIME, lastTime)
                .putLong(MSG_CODE_CLICK_COUNT, clickCount)
                .apply();
    }

    /**
     * "lastTime" and "clickCount", both 0 until saved.
     */
    public static Map<String, Long> getMsgCodeTimeAndCount() {
        SharedPreferences prefs = prefs();
        Map<String, Long> map = new HashMap<>();
        map.put("lastTime", prefs.getLong(MSG_CODE_LAST_TIME, 0L));
        map.put("clickCount", prefs.getLong(MSG_CODE_CLICK_COUNT, 0L));
        return map;
    }

    /**
     * The time until which SMS codes may not be requested.
     */
    public static void saveMsgCodeTimeInterval(long until) {
        prefs().edit().putLong(MSG_CODE_TIME_INTERVAL, until).apply();
    }

    public static long getMsgCodeTimeInterval() {
        return prefs().getLong(MSG_CODE_TIME_INTERVAL, 0L);
    }

    /**
     * Whether the risk-assessment prompt is still to be shown on the home page.
     */
    public static void saveShowAssessment(boolean show) {
        prefs().edit().putBoolean(SHOW_ASSESSMENT, show).apply();
    }

    /**
     * Whether the share guide is still to be shown on a shareable web page (true until shown).
     */
    public static void saveShowShareGuide(boolean show) {
        prefs().edit().putBoolean(SHOW_SHARE_GUIDE, show).apply();
    }

    public static boolean isShowShareGuide() {
        // Defaults to true, so the guide shows until it is saved as false.
        return prefs().getBoolean(SHOW_SHARE_GUIDE, true);
    }

    /**
     * The account page's ad (place 7); null until one has been saved.
     */
    public static void saveAccountAD(Adv adv) {
        saveAdv(ACCOUNT_AD, adv);
    }

    public static Adv getAccountAD() {
        String json = prefs().getString(ACCOUNT_AD, null);
        // Text that is not valid JSON makes fastjson throw JSONException.
        return json == null ? null : JSON.parseObject(json, Adv.class, PARSE);
    }

    /**
     * Stored the same way as the account page's ad, under its own key.
     */
    public static void saveWisdomAD(Adv adv) {
        saveAdv(WISDOM_AD, adv);
    }

    public static void saveFinanceCommonAD(Adv adv) {
        saveAdv(FINANCE_COMMON_AD, adv);
    }

    private static void saveAdv(String key, Adv adv) {
        // Written by fields with SERIALIZE, so it must be read back with PARSE.
        prefs().edit().putString(key, JSON.toJSONString(adv, SERIALIZE)).apply();
    }
}
