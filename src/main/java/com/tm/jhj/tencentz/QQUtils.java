/*
 * Wraps Tencent SDK QQ login behind a lazily created singleton. onClickLogin either starts an SDK
 * login with the shared listener or, if the session is still valid, hands back the stored token
 * and openid at once. The listener is also returned by getIUiListener so an activity can route SDK
 * results to it. It toasts the outcome and passes a non-empty JSON response to initOpenidAndToken,
 * which stores the token, expiry and openid on the shared Tencent instance and reports them to the
 * saved InfcLogin. mTencent must be non-null before onClickLogin is called.
 */
package com.tm.jhj.tencentz;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tm.jhj.APPlication;

import java.util.HashMap;

import org.json.JSONObject;

public class QQUtils {

    private static QQUtils util;
    public Context context;

    public static QQUtils getInstance() {

        if (util == null) {
            util = new QQUtils();
        }
        return util;
    }

    public static Tencent mTencent;
    InfcLogin infcLogin;

    /**
     * QQ授权登录
     *
     * @param act
     * @param infcLogin
     */
    public void onClickLogin(Activity act, InfcLogin infcLogin) {

        // Login starts only when no valid session exists; otherwise the callback receives the
        // current session's token and openid.
        if (!mTencent.isSessionValid()) {
            mTencent.login(act, "all", listener);
            // The callback is kept in a field so the asynchronous listener can reach it when the
            // SDK returns.
            this.infcLogin = infcLogin;
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            this.infcLogin = infcLogin;
            infcLogin.getTokenSucc(mTencent.getAccessToken(), mTencent.getOpenId());
        }
    }

    IUiListener listener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
        }
    };

    public IUiListener getIUiListener() {
        return listener;
    }

    public String openId, token, expires;

    /**
     * getString throws when a key is missing, which lands in the empty catch, so no callback
     * fires. The Tencent session is updated only when all three values are non-empty, but the
     * callback runs whenever all three keys exist.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
            infcLogin.getTokenSucc(token, openId);
        }
        catch (Exception e) {
        }
    }

    public interface InfcLogin {
        public void getTokenSucc(String token, String openID);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                Toast.makeText(APPlication.mContext, "返回为空, 登录失败", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            // An empty JSON object is treated as a failed login, the same as a null response.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Toast.makeText(APPlication.mContext, "返回为空, 登录失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(APPlication.mContext, "登录成功", Toast.LENGTH_SHORT).show();
            HashMap<String, Object> valuesHashMap = new HashMap<String, Object>();
            valuesHashMap.put("type", "qq");
            doComplete((JSONObject) response);
        }

        /**
         * Hook for subclasses. It is empty here, so only an override, such as the one in the
         * listener field, acts on the response.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(APPlication.mContext, e.errorDetail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(APPlication.mContext, "onCancel", Toast.LENGTH_SHORT).show();

        }
    }
}
