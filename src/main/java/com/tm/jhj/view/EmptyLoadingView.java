/*
 * Loading view whose show and dismiss calls do nothing at all.
 */
package com.tm.jhj.view;

public class EmptyLoadingView implements ILoadingView {
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
