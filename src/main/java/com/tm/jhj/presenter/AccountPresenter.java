/*
 * Loads account figures for the signed-in user: account data and total amount for a type string,
 * and fixed-direct account data. Each method reads the user's id and token from DataCenter and
 * sends the request on a new thread. Results arrive on the main thread, where the base presenter's
 * result action checks the response code before passing the data to the view's onSuccess.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.Account;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.FixedDirectBean;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IAccoutView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<IAccoutView> {

    public AccountPresenter(IAccoutView view) {
        super(view);
    }

    public void fetchAccountData(String type){
        User user = DataCenter.getInstance().getUser();
        // The argument order here is type, token, id, while fetchFixedDirectData passes id before
        // token; keep each order matched to its API method.
        NetService.getInstance().getUserAPI().getAccountData(type, user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Account>() {
                    @Override
                    void onComplete(CustomResponse<Account> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction(){
                    @Override
                    void onError(Throwable e) {
                        // This override replaces the base onError with a toast. call() still hides
                        // loading and prints the stack trace before it runs.
                        ToastUtils.show("获取账户信息失败");
                    }
                });
    }

    public void fetchFixedDirectData(){
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI().fetchFixedDirectAccountData(user.id, user.token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<FixedDirectBean>() {
                    @Override
                    void onComplete(CustomResponse<FixedDirectBean> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction(){
                    @Override
                    void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    public void fetchTotalAmountData(String type){
        User user = DataCenter.getInstance().getUser();
        // The doOnSubscribe sits beneath a later subscribeOn(mainThread), so showLoading runs on
        // the main thread. The request itself is subscribed on the new thread set above it.
        NetService.getInstance().getUserAPI().getTotalAmountData(type, user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Account>() {
                    @Override
                    void onComplete(CustomResponse<Account> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
