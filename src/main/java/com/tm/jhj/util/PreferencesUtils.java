package com.tm.jhj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old screens' settings (login phone, password, user id) in one SharedPreferences file.
 */
public class PreferencesUtils {

    /**
     * This is a separate file from Cache's "jhj_cache", so values written here are not seen there.
     */
    private static final String NAME = "jhj_preferences";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE makes the file readable by this app only.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background. A read right after it already sees the new
        // value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored value, or null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Stores one item of the login state (for example an emptied password on logout).
     */
    public static void setUserInfo(Context context, String key, String value) {
        putString(context, key, value);
    }
}
