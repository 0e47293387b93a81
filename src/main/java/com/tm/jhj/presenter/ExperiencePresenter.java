/*
 * Fetches the user's gift-money summary and pages through the gift-money list, 20 items per
 * request, for the user held in App. Neither request shows a loading indicator, and results go
 * straight to the view on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.GiftMoney;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IExperienceView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExperiencePresenter extends BasePresenter<IExperienceView> {

    /**
     * Page to request next; starts at 1 and only ever increases.
     */
    private int mPage = 1;

    public ExperiencePresenter(IExperienceView view) {
        super(view);
    }

    /**
     * 获取体验金详情
     */
    public void fetchExperienceDetail() {
        User user = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .getGiftMoneyDetails(user.token, user.id)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<GiftMoney>() {
                    @Override
                    void onComplete(CustomResponse<GiftMoney> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

    /**
     * 获取体验金列表
     */
    public void fetchExperienceList(final int type) {
        User user = App.getInstance().mUser;
        // The same mPage is used whatever type is passed, so switching type continues from the
        // current page count.
        NetService.getInstance().getUserAPI()
                .getGiftMoneyList(user.token, user.id, 20, mPage, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<GiftMoney>>() {
                    @Override
                    void onComplete(CustomResponse<List<GiftMoney>> response) {
                        // 回调View层
                        mView.onSuccess(response.data);
                        // Runs after the view callback on every completed response, even an empty
                        // one, so three calls ask for pages 1, 2 and 3.
                        mPage++;
                    }
                }, new CustomErrorAction());
    }
}
