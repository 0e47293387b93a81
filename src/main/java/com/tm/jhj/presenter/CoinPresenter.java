/*
 * Sends a signed payCoin request for the current user. Nothing happens on success beyond the base
 * presenter's response check, which still toasts server errors.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.EmptyLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoinPresenter extends BasePresenter<EmptyLoadingView> {

    public CoinPresenter() {
        super(new EmptyLoadingView());
    }

    public void increaseCoin() {
        User mUser = App.getInstance().mUser;
        // The token and user id are signed so the signature matches the values sent with the
        // request.
        bean.withUserId().withToken();
        NetService.getInstance().getUserAPI().payCoin(bean.sign(), mUser.token, mUser.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                    }
                }, new CustomErrorAction());
    }
}
