/*
 * Loads the reward detail of the stored user and passes it to the IRewardDetailView. When the user
 * has id -1 or an empty token, the method returns at once, with no request and no callback.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.RewardDetail;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IRewardDetailView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 奖励详情
 */
public class RewardDetailPresenter extends BasePresenter<IRewardDetailView> {

    public RewardDetailPresenter(IRewardDetailView view) {
        super(view);
    }

    public void fetchRewardDetail() {
        User user = DataCenter.getInstance().getUser();
        // Either check stops the call before any loading action is shown.
        if (user.id == -1 || CommUtils.isEmpty(user.token)) {
            return;
        }
        // bean.clean() is called first, then the user id and token are added. The sign() result is
        // sent as the first request argument.
        bean.clean().withUserId().withToken();
        NetService.getInstance().getUserAPI()
                .getRewardDetail(bean.sign(), user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<RewardDetail>() {
                    @Override
                    void onComplete(CustomResponse<RewardDetail> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

}
