/*
 * Requests an SMS verification code for a phone number and request type, and reports the outcome
 * by toast rather than through a view.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.EmptyLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter extends BasePresenter<EmptyLoadingView> {

    public CodePresenter() {
        super(new EmptyLoadingView());
    }

    public void getCode(final String phone, final String type) {
        NetService.getInstance().getUserAPI()
                .fetchSms(phone, type)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    // A 200 response counts only if its string data is "true". Otherwise the base
                    // check toasts the server message and this method is skipped.
                    @Override
                    void onComplete(CustomResponse<String> response) {
                        ToastUtils.show("验证码将会以短信方式发送到手机");
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable throwable) {
                        // This override replaces the base handler's extra stack trace print with a
                        // retry toast.
                        ToastUtils.show("获取验证码失败，请重试~");
                    }
                });
    }
}
