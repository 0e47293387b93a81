package com.tm.jhj.view;

import com.tm.jhj.bean.User;

/**
 * Loading view receiving a User result or a failure message.
 */
public interface IRegisterView extends ILoadingView {
    void onRegisterFailed(String msg);

    void onResult(User account);
}
