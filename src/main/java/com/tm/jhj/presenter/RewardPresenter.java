/*
 * Loads the withdrawal list for the user held in App, in pages of 20, sending the user's role with
 * each request. The next page number is kept in mPage. The response wraps the items in a
 * CustomBean, and only its list is handed to the IRewardView.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomBean;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.RewardItem;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IRewardView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现列表
 */
public class RewardPresenter extends BasePresenter<IRewardView> {

    public RewardPresenter(IRewardView view) {
        super(view);
    }

    /**
     * This is the next page for a load-more. It starts at 1 and changes only on success.
     */
    private int mPage = 1;

    public void fehchRewardList(final boolean refresh) {
        // A refresh loads page 1. After a successful load, mPage is set to the page that follows
        // the one just loaded.
        int page = refresh ? 1 : mPage;
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .getRewardList(user.id, 20, page, user.role)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<CustomBean<List<RewardItem>>>() {
                    @Override
                    void onComplete(CustomResponse<CustomBean<List<RewardItem>>> response) {
                        mView.onSuccess(response.data.list);
                        // For example, after a refresh mPage is 2; a later load-more asks for page
                        // 2 and sets mPage to 3. A failure leaves mPage as it was.
                        mPage = refresh ? 2 : mPage + 1;
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
