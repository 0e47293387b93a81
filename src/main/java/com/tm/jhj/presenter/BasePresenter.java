/*
 * Shared base for presenters: it holds the view and a SignBean and supplies the RxJava actions
 * each request subscribes with. CustomResultAction hides the loading view, then checkResult
 * chooses between onComplete and onError. A failing code raises a toast, and for 401, 403 or 406
 * it also wipes the stored user and opens a login screen. CustomErrorAction handles thrown errors,
 * and CustomLoadingAction shows the loading view when used as a doOnSubscribe hook.
 */
package com.tm.jhj.presenter;

import android.content.Intent;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.LoginActivity;
import com.tm.jhj.ui.activity.LoginByCodeActivity;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.SignBean;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ILoadingView;

import rx.functions.Action0;
import rx.functions.Action1;

public class BasePresenter<V extends ILoadingView> {
    /**
     * One SignBean per presenter instance, shared by every request that presenter signs.
     */
    protected SignBean bean = SignBean.create();
    protected V mView;

    BasePresenter(V view) {
        mView = view;
    }

    private boolean checkResult(CustomResponse<?> response){
        boolean b = true;
        if (response.code != 200) {
            checkEspecialCode(response.code);
            // A 503 whose message contains "failed to respond" gets a fixed wait-and-retry toast
            // instead of the server text. The special-code handling above has already run by this
            // point.
            if (response.code == 503 && response.msg.contains("failed to respond")) {
                ToastMessage("访问太快啦，请稍后再试~");
            } else {
                ToastMessage(response.msg);
            }
            b = false;
        } else {
            // 返回200时，若数据为字符串，则只有"true"才算成功
            if(response.data instanceof  String){
                 // A code 200 with string data "false" therefore goes to onError without any
                 // toast.
                 b = "true".equals((String) response.data);
            }
        }
        return b;
    }

    private void ToastMessage(String msg) {
        // The not-logged-in message is never shown as a toast; every other message is.
        if (!"未登录".equals(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void checkEspecialCode(int code) {
        switch (code) {
            case 401:
            case 403:
                // 未登录或登录失效，跳转到登录页面
                noLogin();
                break;
            case 406:
                // 清除用户数据并跳转到验证码登录页面
                loginByDiffDevice();
                break;
            default:
                break;
        }
    }

    private void loginByDiffDevice() {
        clearUserData();
        ActivityBean.create()
                .withTarget(LoginByCodeActivity.class)
                .withContext(App.getInstance())
                .start();
    }

    private void noLogin() {
        clearUserData();
        ActivityBean.create()
                .withTarget(LoginActivity.class)
                .withContext(App.getInstance())
                .withFlag(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start();
    }

    private void clearUserData() {
        User user = new User();
        // A fresh User with id -1 is written to the cache, DataCenter and App, so all three hold
        // the same object.
        user.id = -1L;
        Cache.saveUserBaseInfo(user, 0L);
        DataCenter.getInstance().setUser(user);
        App.getInstance().mUser = user;
        DataCenter.getInstance().notifyAccountUnloginAdChange();
    }


    protected abstract class CustomResultAction<T> implements Action1<CustomResponse<T>> {

        @Override
        public void call(CustomResponse<T> response) {
            // Loading is hidden before the check, so it ends on both success and a server-side
            // failure.
            mView.dismissLoading();
            if (checkResult(response)) {
                onComplete(response);
            } else {
                onError(response);
            }
        }

        // 正常返回走这里
        abstract void onComplete(CustomResponse<T> response);

        // 后台返回错误走这里
        void onError(CustomResponse<T> response) {

        }

    }

    class CustomErrorAction implements Action1<Throwable> {
        @Override
        public final void call(Throwable throwable) {
            // This method is final, so subclasses can change only onError. Loading is hidden and
            // the trace printed before onError runs, so an override that calls super prints the
            // trace twice.
            mView.dismissLoading();
            throwable.printStackTrace();
            onError(throwable);
        }

        // 请求发生错误走这里
        void onError(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    class CustomLoadingAction implements Action0 {

        @Override
        public void call() {
            mView.showLoading();
        }
    }
}
