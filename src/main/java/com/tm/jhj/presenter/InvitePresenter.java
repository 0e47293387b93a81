/*
 * Fetches how many friends the logged-in user has invited and gives the count to the view as a
 * string.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IInviteView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitePresenter extends BasePresenter<IInviteView> {

    public InvitePresenter(IInviteView view) {
        super(view);
    }

    /**
     * 获取邀请数量
     */
    public void fetchInviteCount() {
        User user = App.getInstance().mUser;
        // The request is sent only when the App user has an id other than -1 and matches the user
        // in DataCenter, both of which LoginPresenter sets together on login; otherwise nothing is
        // requested and the view gets no callback.
        if (user.id != -1 && user.id == DataCenter.getInstance().getUser().id) {
            bean.clean().withUserId().withToken();
            NetService.getInstance().getUserAPI()
                    .getInviteCount(bean.sign(),
                            user.token,
                            user.id)
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe(new CustomLoadingAction())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomResultAction<Integer>() {
                        @Override
                        void onComplete(CustomResponse<Integer> response) {
                            // String.valueOf turns a null count into the text "null".
                            mView.onSuccess(String.valueOf(response.data));
                        }
                    }, new CustomErrorAction());
        }
    }
}
