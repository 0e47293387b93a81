/*
 * Loads the partner account data for the logged-in user, identified by id and role, under a
 * loading indicator, and passes it to the view on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.ParterAccount;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IpartnerAccountView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerAccountPresenter extends BasePresenter<IpartnerAccountView> {

    public PartnerAccountPresenter(IpartnerAccountView view) {
        super(view);
    }

    /**
     * 获取合伙人账户信息
     */
    public void fetchPartnerAccount() {
        User user = App.getInstance().mUser;
        // The later subscribeOn(mainThread) makes the loading action of doOnSubscribe run on the
        // main thread, while the request stays on the new thread set above it.
        NetService.getInstance().getUserAPI()
                .getPartnerAccount(user.id, user.role)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<ParterAccount>() {
                    @Override
                    void onComplete(CustomResponse<ParterAccount> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
