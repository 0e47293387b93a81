/*
 * Loading view callback that receives a list of Coupon items.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.Coupon;

import java.util.List;

public interface ICouponView extends ILoadingView {
    void onSuccess(List<Coupon> mList);
}
