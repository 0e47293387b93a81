/*
 * Registers a new account with a phone number, password, verification code and referral code. When
 * the server returns a user, that user becomes current: it is stored in DataCenter, App and Cache
 * together with the current time. Plain Action1 callbacks are used, so both paths dismiss the
 * loading view themselves. They then pass the user or a failure message to the IRegisterView.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.view.IRegisterView;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public RegisterPresenter(IRegisterView view) {
        super(view);
    }

    /**
     * 开始注册
     *
     * @param phone        手机号码
     * @param validCode    验证码
     * @param password     登录密码
     * @param recommenCode 推荐码
     */
    public void register(String phone, final String password, String validCode, String recommenCode) {
        NetService.getInstance().getUserAPI()
                .register(phone, password, validCode, recommenCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<User>>() {
                    @Override
                    public void call(CustomResponse<User> response) {
                        mView.dismissLoading();
                        // A response with no user data counts as a failure in onResult, and the
                        // server's msg is given as the reason.
                        onResult(password, response.data, response.msg);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.dismissLoading();
                        throwable.printStackTrace();
                        // The exception's message is passed as the failure reason, and
                        // Throwable.getMessage may be null.
                        mView.onRegisterFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * 注册返回结果
     */
    private void onResult(String password, User user, String msg) {
        // The returned user, not a status flag, decides the outcome: null means registration
        // failed, and msg is shown to explain it.
        if (user == null) {
            mView.onRegisterFailed(msg);
        } else {
            saveUserInfo(password, user);
            mView.onResult(user);
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(String password, User u) {
        Cache.saveLoginName(u.mobile);
        DataCenter.getInstance().setUser(u);
        App.getInstance().mUser = u;
        // The current time is saved as the second argument, where RefundPresenter passes the
        // cached activeTime instead.
        Cache.saveUserBaseInfo(u, System.currentTimeMillis());
    }
}
