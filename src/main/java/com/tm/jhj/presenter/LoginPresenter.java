/*
 * Logs the user in either with phone and password or with a one-time code, sending the device MAC
 * with each. A successful login first stores the user in App, DataCenter and the local cache, then
 * decides between gesture setup, closing the screen and the view's own login result. Failures of
 * either kind, server response or thrown error, end in onLoginFailed. checkPwd is a separate
 * request whose result may open a screen that forces setting a login password.
 */
package com.tm.jhj.presenter;

import android.app.Activity;
import android.content.Intent;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.GestureInfo;
import com.tm.jhj.bean.PasswordStatus;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.ui.activity.ResetLoginPwdActivity;
import com.tm.jhj.ui.activity.SetLoginPwdActivity;
import com.tm.jhj.utils.Cache;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.ILoginView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Where the login screen was opened from; only the value "from_vebview" changes the flow,
     * letting a successful login close the screen.
     */
    private String mFrom;

    public LoginPresenter(ILoginView view, String from) {
        super(view);
        mFrom = from;
    }

    /**
     * 登陆
     */
    public void login(final String phone, final String password) {
        NetService.getInstance().getUserAPI()
                .login(phone, password, CommUtils.getMac())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<User>() {
                    @Override
                    void onComplete(CustomResponse<User> mResponse) {
                        // The user is stored before the view is told, so App.mUser already holds
                        // this user when the view reacts.
                        saveUserInfo(password, mResponse.data);
                        onLoginResult(mResponse.data);
                    }

                    @Override
                    void onError(CustomResponse<User> response) {
                        mView.onLoginFailed();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        mView.onLoginFailed();
                    }
                });
    }

    /**
     * 免密登录
     */
    public void loginByCode(String mobile, String code) {
        NetService.getInstance().getUserAPI()
                .loginByCode(mobile, code, CommUtils.getMac())
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<User>() {
                    @Override
                    void onComplete(CustomResponse<User> response) {
                        // Code login has no password, so an empty string is passed to
                        // saveUserInfo.
                        saveUserInfo("", response.data);
                        onLoginResult(response.data);
                    }

                    @Override
                    void onError(CustomResponse<User> response) {
                        mView.onLoginFailed();
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        mView.onLoginFailed();
                    }
                });
    }

    /**
     * 登陆成功回调处理手势密码
     *
     * @param user 用户信息
     */
    private void onLoginResult(User user) {
        // Decides the next step after login: gesture setup, closing the screen, or the view's
        // onLoginResult.
        GestureInfo info = Cache.getGestureInfo();
        // saveGesture may change info before the checks below; after a switch to another mobile it
        // leaves isHasGesture true and an empty code, which sends the new user to gesture setup.
        saveGesture(info, user.mobile);

        // Example: a gesture is stored for mobile A and user B logs in; saveGesture clears it, so
        // this branch calls gotoGestureActivity with B's mobile.
        if (info.isHasGesture && info.gestureCode.isEmpty()) {
            mView.gotoGestureActivity(user.mobile);
        } else if (!(mView.gestureVerify()) && mFrom != null && "from_vebview".equals(mFrom)) {
            // Reached only when no gesture setup is needed, and only when the view's gestureVerify
            // returns false and the screen came from "from_vebview"; every other case ends in the
            // view's onLoginResult.
            mView.finishActivity();
        } else {
            mView.onLoginResult(user);
        }
    }

    /**
     * 保存手势信息
     *
     * @param info        手势信息
     * @param currentName 用户手机号
     */
    private void saveGesture(GestureInfo info, String currentName) {
        // An empty stored mobile, or the same mobile logging in again, leaves the gesture info and
        // cache untouched.
        if (!info.gestureMobile.isEmpty() && !currentName.equals(info.gestureMobile)) {// 两个用户切换，清空手势信息
            info.isHasGesture = true;
            info.gestureMobile = "";
            info.gestureCode = "";
            Cache.saveGestureInfo(info);
        }
    }


    /**
     * 检查密码，首次登陆要求设置密码
     */
    public void checkPwd(final Activity activity, String password) {
        NetService.getInstance().getUserAPI()
                .checkPwd(password)
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<PasswordStatus>() {
                    @Override
                    void onComplete(CustomResponse<PasswordStatus> response) {
                        dealCheckResult(response.data, activity);
                    }
                }, new CustomErrorAction());
    }

    /**
     * 处理检查结果
     *
     * @param status   密码检查结果
     * @param activity 跳转前Activity
     */
    private void dealCheckResult(PasswordStatus status, Activity activity) {
        // firstTimeLogin is checked first, so when both flags are true only SetLoginPwdActivity
        // opens; with neither set, no screen opens.
        if (status.firstTimeLogin) {// 首次登录
            Intent intent = new Intent(activity, SetLoginPwdActivity.class);
            intent.putExtra("forceSet", true);// 强制设置登录密码
            activity.startActivity(intent);
        } else if (status.needSetPassword) {// 提示设置密码
            Intent intent = new Intent(activity, ResetLoginPwdActivity.class);
            intent.putExtra("forceSet", true);// 强制设置登录密码
            activity.startActivity(intent);
        }
    }

    /**
     * 存储登陆用户信息
     */
    private synchronized void saveUserInfo(String password, User user) {
        // synchronized keeps the writes of one save from interleaving with another save on this
        // presenter, so App, DataCenter and the cache end up holding the same user.
        App.getInstance().mUser = user;
        DataCenter.getInstance().setUser(user);
        // 保存最后一次登陆的用户名到本地
        Cache.saveLoginName(user.mobile);
        Cache.saveUserBaseInfo(user, System.currentTimeMillis());
    }
}
