package com.tm.jhj.view;

import com.tm.jhj.bean.User;

/**
 * Loading view for login results and failure, closing the activity, and gesture verification.
 */
public interface ILoginView extends ILoadingView {

    void onLoginResult(User account);

    void onLoginFailed();

    void finishActivity();

    boolean gestureVerify();

    void gotoGestureActivity(String account);
}
