package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;

/**
 * Stand-in for the Easemob demo's HXSDKHelper (applib source, not the SDK jar): the single helper
 * that holds the chat account (id and password) in memory. The last instance created is the one
 * getInstance() returns, as in the demo.
 */
public class HXSDKHelper {

    private static HXSDKHelper me;

    private Context appContext;
    private String hxId;
    private String password;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context;
        return true;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getHXId() {
        return hxId;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Forgets the password (the id stays, as in the demo) and reports success; callback may be null. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        password = null;
        if (callback != null) callback.onSuccess();
    }
}
