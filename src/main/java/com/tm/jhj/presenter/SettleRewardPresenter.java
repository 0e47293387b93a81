/*
 * Submits a reward settlement for the user held in App, authorised by a password, and reports
 * success or the error to the ISettleRewardView. Unlike most presenters here, the error path hands
 * the Throwable to the view rather than using the shared handling.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ISettleRewardView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 结算工资
 */
public class SettleRewardPresenter extends BasePresenter<ISettleRewardView> {

    public SettleRewardPresenter(ISettleRewardView view) {
        super(view);
    }

    public void settleReward(String password) {
        User user = App.getInstance().mUser;
        // The password sent is read back from bean.password after withPassword, not taken from the
        // parameter directly.
        bean.clean().withUserId().withToken().withPassword(password);
        NetService.getInstance().getUserAPI()
                .settleReward(user.token, user.id, bean.password)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        // super.onError is not called, so the view alone handles the error,
                        // including any loading state.
                        mView.onError(e);
                    }
                });
    }
}
