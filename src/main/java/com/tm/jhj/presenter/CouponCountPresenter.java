/*
 * Fetches the coupon count for the App user with the fixed status "New" and passes the number to
 * the view on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ICouponCountView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponCountPresenter extends BasePresenter<ICouponCountView> {
    public CouponCountPresenter(ICouponCountView view) {
        super(view);
    }

    /**
     * 获取优惠券数量
     */
    public void fetchCouponCount() {
        User mUser = App.getInstance().mUser;
        // The parameter order is id, token, status. A thrown request error leaves the view without
        // a count, since only the base error action runs.
        NetService.getInstance().getUserAPI().fetchCouponCount(mUser.id, mUser.token, "New")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Integer>() {
                    @Override
                    void onComplete(CustomResponse<Integer> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
