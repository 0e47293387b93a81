package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface: there is no push service here; it records the debug switch
 * and the context it was started with.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** True once init was called. */
    public static boolean isInited() {
        return context != null;
    }
}
