package com.easemob;

/**
 * Stand-in for the Easemob (EaseMob SDK 2.x) EMCallBack: the outcome of an asynchronous chat call.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
