/*
 * Fetches partner reward information for the user held in App, sending the user's id and role. The
 * PartnerReward result goes to the IRewardInfoView on the main thread. A loading action runs on
 * subscription, and errors go to the shared CustomErrorAction.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.PartnerReward;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IRewardInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 奖励信息
 */
public class RewardInfoPresenter extends BasePresenter<IRewardInfoView> {

    public RewardInfoPresenter(IRewardInfoView view) {
        super(view);
    }

    public void fetchRewardInfo() {
        // The user comes from App.mUser rather than DataCenter, so it must be set there before
        // this call.
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .getRewardInfo(user.id, user.role)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<PartnerReward>() {
                    @Override
                    void onComplete(CustomResponse<PartnerReward> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
