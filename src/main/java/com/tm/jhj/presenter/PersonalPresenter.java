/*
 * Loads the current user's personal information and hands the resulting Personal object to the
 * IPersonalView on the main thread. A status value is sent together with the stored user's token
 * and id. A failed request shows a toast instead of calling the view.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.Personal;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.IPersonalView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息
 */
public class PersonalPresenter extends BasePresenter<IPersonalView> {

    public PersonalPresenter(IPersonalView view) {
        super(view);
    }

    /**
     * 获取个人信息
     *
     * @param mStatus 状态
     */
    public void fetchPersonalData(String mStatus) {
        // The status string is sent unchanged as the first argument; DataCenter must already hold
        // a user.
        User user = DataCenter.getInstance().getUser();
        NetService.getInstance().getUserAPI()
                .getPersonalData(mStatus, user.token, user.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Personal>() {
                    @Override
                    void onComplete(CustomResponse<Personal> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        ToastUtils.show("获取个人信息失败~");
                    }
                });
    }
}
