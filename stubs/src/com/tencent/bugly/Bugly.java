package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly (crashreport_upgrade): reports no crashes; init records the app id and
 * the context that Beta's upgrade check uses.
 */
public class Bugly {

    public static Context applicationContext;
    private static String appId;

    private Bugly() {
    }

    public static synchronized void init(Context context, String id, boolean isDebug) {
        // isDebug is ignored here.
        applicationContext = context.getApplicationContext();
        appId = id;
    }

    public static synchronized String getAppId() {
        return appId;
    }
}
