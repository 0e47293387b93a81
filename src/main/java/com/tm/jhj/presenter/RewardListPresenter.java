/*
 * Requests one page of 20 reward records for the user held in App and passes the list to the
 * IRewardListView. mPage starts at 1 and nothing in this class changes it, so every call asks for
 * page 1.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Reward;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IRewardListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录
 */
public class RewardListPresenter extends BasePresenter<IRewardListView> {

    private int mPage = 1;

    public RewardListPresenter(IRewardListView view) {
        super(view);
    }

    public void fetchRewardList() {
        User user = App.getInstance().mUser;
        bean.clean().withUserId().withToken().withPageSize(20).withPage(mPage);
        // The request takes the user id, the page size 20 and mPage directly as arguments.
        NetService.getInstance().getUserAPI()
                .getRewardList(user.id, 20, mPage)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Reward>>() {
                    @Override
                    void onComplete(CustomResponse<List<Reward>> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

}
