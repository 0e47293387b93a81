/*
 * Loading view with argument-free success and error callbacks.
 */
package com.tm.jhj.view;

public interface ICheckUser extends ILoadingView{
    void onSuccess();
    void onError();
}
