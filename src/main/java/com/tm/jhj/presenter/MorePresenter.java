/*
 * Asks the server whether the logged-in user has a bank card bound, sending the user's id and
 * role, and passes the returned code to the view. No loading indicator is shown, and errors go to
 * the shared error action only.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.Code;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IMoreView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MorePresenter extends BasePresenter<IMoreView> {

    public MorePresenter(IMoreView view) {
        super(view);
    }

    /**
     * 检查用户是否绑定了银行卡
     */
    public void checkBindBankStatus() {
        User user = App.getInstance().mUser;
        // No token is sent with this request, only id and role.
        NetService.getInstance().getUserAPI().checkBindBank(user.id, user.role)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Code>() {
                    @Override
                    void onComplete(CustomResponse<Code> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
