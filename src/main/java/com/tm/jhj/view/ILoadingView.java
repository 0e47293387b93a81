package com.tm.jhj.view;

/**
 * Base contract whose two calls show and hide a loading indicator.
 */
public interface ILoadingView {

    void showLoading();

    void dismissLoading();

}
