/*
 * Sends the password requests for the account screens and reports each outcome to the
 * IPasswordView. The requests cover recovering, first setting or resetting the login password;
 * setting, changing or recovering the pay password; and checking a verification code. Every method
 * except findPassword reads the current User from DataCenter and sends fields of it, such as
 * token, id or mobile, so DataCenter must hold a user first. Each request runs on a new thread and
 * is observed on the Android main thread, so the view callbacks and toasts run on the UI thread.
 * Success ends in mView.onSuccess, and failure goes to the shared error action or to a toast.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPasswordView;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter<IPasswordView> {

    public PasswordPresenter(IPasswordView view) {
        super(view);
    }

    /**
     * 找回登录密码
     */
    public void findPassword(String phone, String verifyCode, String password, String retypePassword) {
        // The login password is recovered with the phone and code alone, so no stored user is
        // read. Because the mainThread subscribeOn comes after doOnSubscribe, the loading action
        // runs on the UI thread. The request itself still runs on the new thread, since RxJava
        // uses the subscribeOn nearest the source for the source.
        NetService.getInstance().getUserAPI()
                .findLoginPassword(phone, verifyCode, password, retypePassword)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        // A success toast is shown before the view is told, so the message appears
                        // even if the view then closes the screen.
                        ToastUtils.show("设置成功!");
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        // The override does not call super, so any handling in
                        // CustomErrorAction.onError is skipped for this request and only the toast
                        // is shown.
                        ToastUtils.show("设置失败，请重试~");
                    }
                });
    }

    /**
     * 首次设置登录密码
     */
    public void setLoginPassword(String password) {
        // Only the user id, turned into a string, identifies the account here; no token is sent.
        // DataCenter must already hold a user, because user.id is read directly.
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI()
                .setLoginPwd(String.valueOf(user.id), password)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        // On success only the view is told; no toast is shown, unlike
                        // findPassword.
                        mView.onSuccess();
                    }
                }, new CustomErrorAction());
    }

    /**
     * 重置登录密码
     */
    public void resetPassword(String password, String retypePassword, String verifyCode) {
        // No doOnSubscribe loading action is attached to this chain, so the shared loading step
        // does not run for a reset.
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI()
                .resetLoginPwd(password, user.token, user.id, retypePassword, verifyCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        // The override does not call super, so only this toast reports the
                        // failure.
                        ToastUtils.show("重置密码失败，请重试~");
                    }
                });
    }

    /**
     * 修改支付密码
     */
    public void modifyPayPassword(String oldPassword, String password, String retypePassword) {
        // The old password goes first, then the user's token and id, then the new password and its
        // retyped copy, in the order modifyPayPwd takes them.
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI()
                .modifyPayPwd(oldPassword, user.token, user.id, password, retypePassword)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        ToastUtils.show("修改支付密码失败，请重试~");
                    }
                });
    }

    /**
     * 首次设置支付密码
     */
    public void setPayPassword(String inPay, String outPay) {
        // inPay and outPay are sent as the first and last arguments, with the user's token and id
        // between them.
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI()
                .setPayPwd(inPay, user.token, user.id, outPay)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        // This only delegates to the base handler, so it behaves the same as
                        // passing a plain CustomErrorAction.
                        super.onError(e);
                    }
                });
    }

    /**
     * 找回支付密码
     */
    public void findPayPassword(String verifyCode, String password, String retypePassword) {
        // The phone number is not a parameter; the stored user's mobile is sent with the code,
        // token and id.
        User user = DataCenter.getInstance().getUser();
        String userId = String.valueOf(user.id);
        NetService.getInstance().getUserAPI()
                .findPayPassword(verifyCode, user.token, user.id, user.mobile, password, retypePassword)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        ToastUtils.show("找回密码失败，请重试~");
                    }
                });
    }

    /**
     * 验证各参数是否正确
     *
     * @param code 验证码
     */
    public void verifyData(String validCode, String phone, String type, String code) {
        // Plain Action1 callbacks replace the shared result actions, so this method dismisses the
        // loading view itself on both paths.
        User user = DataCenter.getInstance().getUser();
        String userId = String.valueOf(user.id);
        NetService.getInstance().getUserAPI()
                .checkData(validCode, user.token, user.id, code, phone, type)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomResponse<String>>() {
                    @Override
                    public void call(CustomResponse<String> response) {
                        mView.dismissLoading();
                        // A passed check is signalled by the data string "true". Any other value,
                        // including null, toasts the server's msg instead; for example, data
                        // "false" shows msg and onSuccess is not called.
                        if ("true".equals(response.data)) {
                            mView.onSuccess();
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.dismissLoading();
                        // An error only dismisses loading and prints the trace; the view gets no
                        // error callback.
                        throwable.printStackTrace();
                    }
                });
    }
}
