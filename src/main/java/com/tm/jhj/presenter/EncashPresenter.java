/*
 * Loads the withdrawal page data and submits a withdrawal for the logged-in user held in App. Both
 * requests sign their parameters through the shared bean, run the network call on a new thread and
 * deliver results to the view on the main thread. Only the withdrawal itself shows a loading
 * indicator and reports failures back to the view.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CashPage;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IEncashView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EncashPresenter extends BasePresenter<IEncashView> {

    public EncashPresenter(IEncashView view) {
        super(view);
    }

    /**
     * 获取提现页面数据
     */
    public void encash() {
        User user = App.getInstance().mUser;
        // The bean chain has to run before bean.sign() is read below, so the signature is built
        // from this call's user id and token rather than from values set by an earlier request.
        bean.clean().withUserId().withToken().withNewVersion();
        NetService.getInstance().getUserAPI()
                .getCashPage(
                        bean.sign(),
                        user.token,
                        user.id,
                        "1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<CashPage>() {
                    @Override
                    void onComplete(CustomResponse<CashPage> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

    /**
     * 提现
     *
     * @param amount    提现金额
     * @param transPass 交易密码
     */
    public void requestWithDrawCash(String amount, String transPass) {
        User user = App.getInstance().mUser;
        // The password sent is bean.password as set by withPassword, not transPass itself, so
        // whatever that setter stores is what reaches the server.
        bean.clean().withUserId().withToken().withAmount(amount).withPassword(transPass).withNewVersion();
        NetService.getInstance().getUserAPI()
                .requestWithDrawCash(bean.sign(),
                        user.token,
                        user.id,
                        amount,
                        bean.password,
                        "1")
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }

                    @Override
                    void onError(CustomResponse<String> response) {
                        // A failed server response becomes a Throwable whose message is
                        // response.data, so the view handles it through the same onError as a
                        // network failure below.
                        mView.onError(new Throwable(response.data));
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }
}
