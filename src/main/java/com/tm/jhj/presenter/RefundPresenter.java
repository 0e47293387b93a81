/*
 * Saves the user's income space setting on the server. Once the server accepts it, the new value
 * is copied into the user held by DataCenter, App and the Cache. saveData runs only after refund
 * succeeds, so a failed request leaves the local setting unchanged.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.view.IRefundView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置收益
 */
public class RefundPresenter extends BasePresenter<IRefundView> {

    public RefundPresenter(IRefundView view) {
        super(view);
    }

    public void refund(final String incomeSpace) {
        User user = App.getInstance().mUser;
        // bean gets the user id, the income space and the token, and its sign() result is sent as
        // the first argument. The token and id are also sent on their own.
        bean.withUserId().withIncomeSpace(incomeSpace).withToken();
        NetService.getInstance().getUserAPI()
                .setIncomeSpace(bean.sign(), user.token, user.id, incomeSpace)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        saveData(incomeSpace);
                        mView.onSuccess();
                    }
                }, new CustomErrorAction());
    }

    /**
     * 保存收益设置
     */
    public void saveData(final String incomeSpace) {
        User user = DataCenter.getInstance().getUser();
        // incomeSpace must be a decimal integer string. For example, "30" is stored as 30, while a
        // non-numeric value makes parseInt throw NumberFormatException.
        user.incomeSpace = Integer.parseInt(incomeSpace);
        DataCenter.getInstance().setUser(user);
        App.getInstance().mUser = user;
        // The cached activeTime is read back and saved again with the updated user, so the stored
        // time is kept rather than set to now.
        Cache.saveUserBaseInfo(user, (Long) Cache.getUserBaseInfo().get("activeTime"));
    }
}
