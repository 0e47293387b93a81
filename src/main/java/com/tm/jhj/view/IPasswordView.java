package com.tm.jhj.view;

/**
 * Loading view with a single argument-free success callback.
 */
public interface IPasswordView extends ILoadingView{
    void onSuccess();
}
