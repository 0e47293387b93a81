package com.tm.jhj.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The client's one signing rule ("客户端统一签名算法", used by the web pages through getSign and by
 * SignBean): the parameters in key order, written as key=value and joined with '&', then MD5 in
 * lower-case hex. Parameters without a value are left out, as Retrofit sends no field for them.
 * The app names no digest for the signature; MD5 is the one it uses everywhere else (md5 below).
 */
public class ApiSignUtil {

    public static String getSign(TreeMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap walks the keys in String order by UTF-16 code unit, so "B" comes before "a". The
        // server's signature depends on this order.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // '&' goes only between pairs, so the text has no leading or trailing '&'. An empty
            // map signs the empty string.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are written with their toString and are not URL-encoded. For example, {b="x",
            // a=1, c=null} signs "a=1&b=x".
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; also how passwords are sent.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
