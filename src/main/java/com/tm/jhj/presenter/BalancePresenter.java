/*
 * Loads the user's balance statistics for a time value and pages through the balance list twenty
 * entries at a time. mPage starts at 1 and advances only after a page is accepted. Repeated
 * fetchBalanceList calls therefore walk forward page by page, and a failed page is requested again
 * on the next call.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.Balances;
import com.tm.jhj.bean.BalancesDetail;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IBalanceView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalancePresenter extends BasePresenter<IBalanceView> {

    private int mPage = 1;

    public BalancePresenter(IBalanceView view) {
        super(view);
    }

    public void fetchBalanceDetail(String time) {
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getUserAPI().getBalancesStatistics(time, mUser.token, mUser.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<BalancesDetail>() {
                    @Override
                    void onComplete(CustomResponse<BalancesDetail> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

    public void fetchBalanceList() {
        User mUser = App.getInstance().mUser;
        // The shared SignBean is cleared and refilled with the same user, token, page size and
        // page that the request sends, so the signature matches those parameters. The page size of
        // 20 must stay the same in both places.
        bean.clean().withUserId().withToken().withPageSize(20).withPage(mPage);
        NetService.getInstance().getUserAPI()
                .getBalancesList(bean.sign(), mUser.token, mUser.id, 20, mPage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Balances>>() {
                    @Override
                    void onComplete(CustomResponse<List<Balances>> response) {
                        mView.onSuccess(response.data);
                        mPage++;
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
