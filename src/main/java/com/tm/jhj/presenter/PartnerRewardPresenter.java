/*
 * Settles the logged-in partner's reward after the user enters a password, showing a loading
 * indicator while the request runs.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.ApiSignUtil;
import com.tm.jhj.view.IPartnerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerRewardPresenter extends BasePresenter<IPartnerView> {

    public PartnerRewardPresenter(IPartnerView view) {
        super(view);
    }

    /**
     * 结算
     */
    public void settlePartnerReward(String password) {
        User user = App.getInstance().mUser;
        // Only the MD5 hash of the password from ApiSignUtil is sent, together with the user's
        // token and id.
        NetService.getInstance().getUserAPI()
                .settleReward(user.token, user.id, ApiSignUtil.md5(password))
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        // Loading is dismissed here before onSuccess, while errors go to the
                        // shared error action.
                        mView.dismissLoading();
                        mView.onSuccess();
                    }
                }, new CustomErrorAction());
    }
}
