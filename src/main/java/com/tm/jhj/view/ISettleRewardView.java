package com.tm.jhj.view;

/**
 * Loading view with a plain success and a Throwable error callback.
 */
public interface ISettleRewardView extends ILoadingView{
    void onSuccess();
    void onError(Throwable th);
}
