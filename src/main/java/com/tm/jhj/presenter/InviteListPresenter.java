/*
 * Loads the logged-in user's invited-friends list, 20 per page, with refresh and load-more
 * support. A refresh always asks for page 1, while load-more uses mPage, which the completion
 * callback moves forward only after a successful response, so a failed request asks for the same
 * page again next time.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.InvitePerson;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IInviteListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteListPresenter extends BasePresenter<IInviteListView> {

    /**
     * Next page for load-more; refresh requests page 1 and sets this value to 2.
     */
    private int mPage = 1;

    public InviteListPresenter(IInviteListView view) {
        super(view);
    }

    /**
     * 获取邀请好友列表
     *
     * @param isRefresh 是否刷新
     */
    public void getInvitePersons(final boolean isRefresh) {
        // Example: a refresh followed by two load-mores requests pages 1, 2 and 3, leaving mPage
        // at 4.
        int page = isRefresh ? 1 : mPage;
        User user = App.getInstance().mUser;
        bean.clean().withUserId().withToken().withPageSize(20).withPage(page);
        // The later subscribeOn(mainThread) makes the loading action of doOnSubscribe run on the
        // main thread, while the earlier one keeps the request itself on a new thread.
        NetService.getInstance().getUserAPI()
                .getInvitePersons(bean.sign(),
                        user.token,
                        user.id,
                        20,
                        page)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<InvitePerson>>() {
                    @Override
                    void onComplete(CustomResponse<List<InvitePerson>> response) {
                        // 回调View层
                        mView.onSuccess(response.data);
                        if (!isRefresh) {// 加载更多增加页数
                            mPage++;
                        } else {// 刷新后下一页为第2页
                            mPage = 2;
                        }
                    }
                }, new CustomErrorAction());
    }
}
