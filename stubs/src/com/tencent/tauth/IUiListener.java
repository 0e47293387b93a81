package com.tencent.tauth;

/**
 * Stand-in for Tencent Open SDK's IUiListener (the older form, without onWarning): the outcome of a QQ call.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
