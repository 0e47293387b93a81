/*
 * Broadcast receiver that, on each broadcast it gets, looks up the connectivity service and reads
 * the mobile, Wi-Fi and active network info.
 */
package com.tm.jhj.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class MyNetConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context , Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        connectivityManager.getActiveNetworkInfo();
    }
}
