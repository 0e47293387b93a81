package com.tm.jhj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSONObject;
import com.tm.jhj.ui.App;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Static helpers of the new screens: empty and input checks, money, count and mobile formatting,
 * dates, screen and device facts, the app's version, cache clearing and MD5. Whatever needs a
 * Context takes the application (App.getInstance()).
 */
public final class CommUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The login password rule (string tip_pwd_error): 8 to 18 characters of digits and letters,
     * with at least one of each.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{8,18}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    private CommUtils() {
    }

    public static boolean isEmpty(String text) {
        // Text of only spaces counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean networkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPhoneNumberValid(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    public static boolean isPasswordAvailable(String password) {
        return PASSWORD.matcher(password).matches();
    }

    /**
     * An 18-character resident identity card number: a real birth date at positions 7 to 14 and
     * the ISO 7064 check character at the end (X for 10).
     */
    public static boolean isIDCardValidate(String idCard) {
        // After this match the first 17 characters are digits, so the sum below reads each as 0 to
        // 9.
        if (!ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        SimpleDateFormat birthFormat = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing: 19990230 fails instead of rolling over into March.
        birthFormat.setLenient(false);
        try {
            // A birth date later than now is refused.
            if (birthFormat.parse(idCard.substring(6, 14)).getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The remainder picks the check character: remainder 2 requires X, remainder 0 requires 1.
        // A lower-case x is accepted too.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * Money (and rates) with two decimals, rounded half up, thousands grouped: 1234.5 gives
     * "1,234.50", 0 gives "0.00".
     */
    public static String formatMoney(double value) {
        // Negative values keep their sign: -0.5 gives "-0.50".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Counts with thousands grouped: 12345 gives "12,345".
     */
    public static String formatNumber(long value) {
        // Separators follow the device's default locale.
        return new DecimalFormat("#,##0").format(value);
    }

    /**
     * Hides the middle four digits of a mobile number: 13812345678 gives 138****5678.
     */
    public static String formatMobile(String mobile) {
        // Anything but exactly 11 digits comes back unchanged.
        return mobile.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }

    public static SimpleDateFormat getFormat(String pattern) {
        // A new format on each call, with the default locale.
        return new SimpleDateFormat(pattern);
    }

    /**
     * The app's facts sent with every request (header "trace") and handed to web pages
     * (getAppInfo), as a JSON object.
     */
    public static String getAnalysisFields() {
        // An ordered object, so the fields come out in the order they are put.
        JSONObject fields = new JSONObject(true);
        fields.put("platform", "android");
        fields.put("appVersion", getVersionName());
        fields.put("versionCode", getVersionCode());
        fields.put("channel", App.getInstance().channel);
        fields.put("osVersion", Build.VERSION.RELEASE);
        fields.put("brand", Build.BRAND);
        fields.put("model", Build.MODEL);
        fields.put("mac", getMac());
        return fields.toJSONString();
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimension.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static long getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    private static PackageInfo getPackageInfo() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this is not expected. It becomes an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dp * App.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width and height in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        // Index 0 is the width and index 1 the height, in the current orientation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * The device's Wi-Fi MAC address as the system reports it (recent Android versions report
     * 02:00:00:00:00:00 to apps).
     */
    public static String getMac() {
        WifiManager wifi = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * Deletes, below dir and in its sub-folders, every file and emptied folder last modified before
     * the given time.
     */
    public static void clearCacheFolder(File dir, long time) {
        File[] children = dir.listFiles();
        // null when dir is not a folder or cannot be read. Nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first, so a folder emptied here can be deleted below.
                clearCacheFolder(child, time);
            }
            if (child.lastModified() < time) {
                // The result is ignored. A folder that still holds newer files stays, since only
                // empty folders can be deleted.
                child.delete();
            }
        }
    }

    public static String MD5(String text) {
        // The same digest SignBean uses for passwords.
        return ApiSignUtil.md5(text);
    }
}
