/*
 * Loading view callback that receives a single int result.
 */
package com.tm.jhj.view;

public interface ICouponCountView extends ILoadingView {
    void onSuccess(int unused);
}
