package com.tm.jhj.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and translucency, where the platform allows it: colours from Android 5.0
 * (API 21), translucency from 4.4 (API 19); older versions keep their status bar.
 */
public class StatusBarCompat {

    /**
     * Colours the status bar with a colour resource, darkened by alpha (0 = the colour as it is,
     * 255 = black).
     */
    public static void setStatusBarColor(Activity activity, int colorRes, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        // An alpha of 51 keeps 0.8 of each channel: red 200 becomes 160.
        float keep = 1 - alpha / 255f;
        // The colour's own alpha is kept. Only red, green and blue are darkened.
        color = Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
        Window window = activity.getWindow();
        // The system draws the colour only with the bar-background flag set and the translucent
        // flag cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /**
     * Lets the content reach up under the status bar (the screens put a spacer of the status bar's
     * height at the top). With hideStatusBarBackground the bar is fully transparent, otherwise it
     * keeps the system's translucent shade.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // Below 5.0 a fully transparent bar is not possible, so the request falls back to the
        // translucent shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hideStatusBarBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Lays the content out under the status bar and keeps that layout stable when the bar
            // shows or hides.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
