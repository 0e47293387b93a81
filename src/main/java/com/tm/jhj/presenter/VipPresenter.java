/*
 * Fetches the current user's VIP status and the VIP list from the user API for an IVipView. Both
 * calls rebuild the presenter's shared bean from the user id and token and pass its sign() value
 * alongside the raw token and id. Each request runs on a new thread and delivers its result on the
 * main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.bean.UserVip;
import com.tm.jhj.bean.Vip;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IVipView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipPresenter extends BasePresenter<IVipView> {

    public VipPresenter(IVipView view) {
        super(view);
    }

    public void fetchUserVip(){
        User mUser = App.getInstance().mUser;
        // bean is presenter state shared by both methods, so clean() comes first to drop fields
        // from any earlier build before the id and token are added and sign() is read.
        bean.clean().withUserId().withToken();
        NetService.getInstance().getUserAPI()
                .getUserVip(bean.sign(), mUser.token, mUser.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<UserVip>() {
                    @Override
                    void onComplete(CustomResponse<UserVip> response) {
                        mView.onSuccess(response.data);
                    }
                },new CustomErrorAction());
    }

    public void fetchVipList(){
        User mUser = App.getInstance().mUser;
        bean.clean().withUserId().withToken();
        NetService.getInstance().getUserAPI()
                .getViPList(bean.sign(), mUser.token, mUser.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Vip>>() {
                    @Override
                    void onComplete(CustomResponse<List<Vip>> response) {
                        mView.onSuccess(response.data);
                    }
                },new CustomErrorAction());
    }
}
