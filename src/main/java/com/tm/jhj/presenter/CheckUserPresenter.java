/*
 * Checks an account name with the server and calls the view's onSuccess or onError.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.ICheckUser;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUserPresenter extends BasePresenter<ICheckUser> {
    public CheckUserPresenter(ICheckUser view) {
        super(view);
    }

    public void checkUser(String account) {
        NetService.getInstance().getUserAPI().isUser(account)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    // With a String payload, checkResult accepts only code 200 with data "true",
                    // so any other string reaches onError.
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        mView.onSuccess();
                    }

                    @Override
                    void onError(CustomResponse<String> response) {
                        // A thrown request error calls neither view method; only the base error
                        // action runs.
                        mView.onError();
                    }
                }, new CustomErrorAction());
    }
}
