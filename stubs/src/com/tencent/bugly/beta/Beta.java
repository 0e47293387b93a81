package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Stand-in for Bugly's Beta upgrade module: the check finds no upgrade (there is no Bugly server).
 * Like Beta, a manual, non-silent check after Bugly.init tells the user so; it counts the checks.
 */
public class Beta {

    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";

    private static int checkCount;

    private Beta() {
    }

    public static synchronized void checkUpgrade(boolean isManual, boolean isSilence) {
        checkCount++;
        if (isManual && !isSilence && Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        }
    }

    public static synchronized int getCheckCount() {
        return checkCount;
    }
}
