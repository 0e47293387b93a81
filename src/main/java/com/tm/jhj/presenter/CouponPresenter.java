/*
 * Pages through the user's coupons of one status, fixed at construction, twenty per page, and
 * shows the loading view while a page loads. mPage starts at 1 and advances only after a page is
 * accepted. A thrown request error hands the view an empty list instead.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.Coupon;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ICouponView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<ICouponView> {
    private int mPage = 1;
    private String status;

    public CouponPresenter(ICouponView currentView, String type) {
        super(currentView);
        this.status = type;
    }

    /**
     * 获取优惠券列表
     */
    public void fetchCouponList() {
        User mUser = App.getInstance().mUser;
        // The status given to the constructor is sent with every page request. The later
        // subscribeOn(mainThread) governs doOnSubscribe, so loading is shown on the main thread.
        NetService.getInstance().getUserAPI().fetchCoupons(mUser.id, 20, mPage, status, mUser.token)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Coupon>>() {
                    @Override
                    void onComplete(CustomResponse<List<Coupon>> response) {
                        mView.onSuccess(response.data);
                        mPage++;
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable throwable) {
                        mView.onSuccess(new ArrayList<Coupon>());
                    }
                });
    }
}
