/*
 * Asks the server whether the user has set a pay password and reports the answer to the view as a
 * boolean.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ICheckPayPasswordView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPayPasswordPresenter extends BasePresenter<ICheckPayPasswordView> {
    public CheckPayPasswordPresenter(ICheckPayPasswordView view) {
        super(view);
    }

    public void checkPayPassword() {
        User mUser = App.getInstance().mUser;
        // The token and user id are added to the shared SignBean so that sign() covers the same
        // values passed alongside it.
        bean.withUserId().withToken();
        NetService.getInstance().getUserAPI().isAddPayPwd(bean.sign(), mUser.token, mUser.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Boolean>() {
                    @Override
                    void onComplete(CustomResponse<Boolean> response) {
                        mView.onResult(response.data);
                    }

                    @Override
                    void onError(CustomResponse<Boolean> response) {
                        // A rejected response is reported as false, so the view gets a result on
                        // success and on a server error. A thrown request error produces no
                        // result.
                        mView.onResult(false);
                    }
                }, new CustomErrorAction());
    }
}
