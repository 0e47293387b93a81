package com.tm.jhj.utils;

import android.widget.Toast;

import com.tm.jhj.ui.App;

/**
 * Toasts shown on the application context, so callers need no Context of their own.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(App.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
