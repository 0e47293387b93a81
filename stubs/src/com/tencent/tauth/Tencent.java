package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in for Tencent Open SDK's Tencent (QQ login). There is no QQ here: login records the scope
 * it was asked for and answers onError. The session (token, expiry, openid) is kept as set and is
 * valid until it expires.
 */
public class Tencent {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expiresAt;
    private String lastLoginScope;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** How the SDK is obtained (the app itself never calls it, see QQUtils.mTencent). */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && SystemClock.elapsedRealtime() < expiresAt;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        lastLoginScope = scope;
        // Always fails at once; the SDK opens QQ and answers later.
        listener.onError(new UiError(-1, "QQ login unavailable", "QQ is not installed"));
        return 0;
    }

    /** expiresIn is in seconds, as QQ returns it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = SystemClock.elapsedRealtime() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAppId() {
        return appId;
    }

    /** The scope of the last login call. */
    public String getLastLoginScope() {
        return lastLoginScope;
    }
}
