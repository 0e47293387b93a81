package com.umeng.update;

/**
 * Stand-in for Umeng update's UmengUpdateListener: the result of an update check
 * (status 0 update found, 1 none, 2 not on Wi-Fi, 3 timed out).
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse updateInfo);
}
