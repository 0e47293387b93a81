package com.tm.jhj.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tm.jhj.bean.Product;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers of the old (volley) screens: toasts, MD5, request time stamps and the server's
 * date format, device id, input checks, number formatting and product labels.
 */
public final class Tools {

    /**
     * Product state of a product on sale (PDT0004, "立即购买").
     */
    private static final String STATE_ON_SALE = "PDT0004";
    /**
     * Risk levels 1 to 5, the usual five-level grading of financial products.
     */
    private static final String[] RISK_LEVELS = {"低风险", "中低风险", "中风险", "中高风险", "高风险"};

    private Tools() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String getMd532(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, and & 0xf cuts off the sign of negative bytes,
                // so 0xA5 gives "a5". A leading zero is kept, so the result is always 32
                // characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The old server's time format, yyyyMMddHHmmss (requests' time stamps and the dates it sends).
     */
    public static SimpleDateFormat getFormat1() {
        // A new instance on each call, because SimpleDateFormat is not thread-safe. It uses the
        // device's default time zone and locale.
        return new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * Date and time for display: yyyy-MM-dd HH:mm:ss.
     */
    public static SimpleDateFormat getFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Date for display: yyyy-MM-dd.
     */
    public static SimpleDateFormat getFormatYear() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * Now as a request time stamp, in the server's format.
     */
    public static String getCurrentTime() {
        return getFormat1().format(new Date());
    }

    /**
     * A date from the server (yyyyMMddHHmmss) as yyyy-MM-dd; text in another format is returned as
     * it is.
     */
    public static String getCurrentTime(String serverTime) {
        try {
            return getFormatYear().format(getFormat1().parse(serverTime));
        } catch (ParseException e) {
            return serverTime;
        }
    }

    /**
     * Whether a date from the server lies in the future.
     */
    public static boolean bigThanCurrentTime(String serverTime) {
        try {
            return getFormat1().parse(serverTime).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            // Text that does not parse counts as not in the future.
            return false;
        }
    }

    /**
     * The device's id (Settings.Secure.ANDROID_ID), sent as "imei".
     */
    public static String getDeviceId(Context context) {
        // Android 8 and later give each app signing key its own value. A factory reset changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Tells the user about a failed request that came back with an error code but no message.
     */
    public static void parseReturnStust(Context context, int errorCode) {
        showToast(context, "操作失败（错误码：" + errorCode + "）");
    }

    /**
     * A number given as text with two decimals: "5" gives "5.00".
     */
    public static String parse00DecimalFormat(String number) {
        // Non-numeric text throws NumberFormatException. DecimalFormat rounds half-even, so
        // "0.125" gives "0.12". The decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(Double.valueOf(number));
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumberValid(String mobile) {
        // matches tests the whole string. mobile must not be null.
        return mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isNumeric(String text) {
        // \d matches ASCII 0–9 only, and + needs at least one digit, so "" is false.
        return text.matches("\\d+");
    }

    /**
     * Only letters and digits, with at least one of each.
     */
    public static boolean isChartAndNumberValid(String text) {
        // "abc123" is true, while "abc", "123" and "abc_1" are false.
        return text.matches("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]+$");
    }

    /**
     * The risk level's name for levels 1 to 5; any other value is shown as it is.
     */
    public static String paresRisk(String risk) {
        if (risk != null && risk.matches("[1-5]")) {
            // The regex admits only 1 to 5, so parseInt cannot fail and the index stays within 0
            // to 4.
            return RISK_LEVELS[Integer.parseInt(risk) - 1];
        }
        return risk;
    }

    /**
     * The product type as shown. The app holds no table of the server's type codes, so the value
     * is shown as the server sends it.
     */
    public static String parseProducttype(String productType) {
        return productType;
    }

    public static boolean canSell(Product product) {
        // With the constant first, a null product state gives false. product itself must not be
        // null.
        return STATE_ON_SALE.equals(product.getProductstate());
    }

    /**
     * Gives a clickable bar a pressed look: a light shade while pressed, its own background
     * otherwise.
     */
    public static void setDrawableStateList(RelativeLayout view) {
        // The view's current background becomes the normal state. A view without one gets a
        // transparent background.
        Drawable normal = view.getBackground() != null ? view.getBackground() : new ColorDrawable(Color.TRANSPARENT);
        StateListDrawable states = new StateListDrawable();
        // Black at alpha 0x22 of 0xff, about 13%.
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x22000000));
        // The empty state set matches every state. StateListDrawable uses the first match, so this
        // entry must stay after the pressed one.
        states.addState(new int[]{}, normal);
        view.setBackgroundDrawable(states);
    }
}
