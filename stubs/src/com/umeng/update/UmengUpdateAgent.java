package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the legacy Umeng update agent: the check finds no update (there is no Umeng server).
 * As in the SDK the answer arrives later, on the main thread, to the listener set at that time;
 * it counts the checks.
 */
public class UmengUpdateAgent {

    /** UpdateStatus.No: no newer version. */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener listener;
    private static int checkCount;

    private UmengUpdateAgent() {
    }

    public static synchronized void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static synchronized void forceUpdate(Context context) {
        checkCount++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current;
                synchronized (UmengUpdateAgent.class) {
                    current = listener;
                }
                // Always answers 1; the SDK may report an update or timeout.
                if (current != null) current.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    public static synchronized int getCheckCount() {
        return checkCount;
    }
}
