/*
 * Loads the signed-in user's team data from the user API and hands it to an ITeamView. Both
 * requests read the current user from App, run the network call on a new thread and deliver
 * results on the Android main thread, with failures going to CustomErrorAction. fetchTeamList
 * pages through members 20 at a time and keeps the next page number between calls.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomBean;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.MyteamItem;
import com.tm.jhj.bean.TeamCount;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ITeamView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamPresenter extends BasePresenter<ITeamView> {

    /**
     * Next page for a non-refresh fetchTeamList. Only a successful response moves it, so after a
     * failure the same page is requested again.
     */
    private int mPage = 1;

    public TeamPresenter(ITeamView view) {
        super(view);
    }

    public void fetchTeamCount() {
        User mUser = App.getInstance().mUser;
        // The first subscribeOn puts the request on a new thread. The later
        // subscribeOn(mainThread) governs only the doOnSubscribe above it, so CustomLoadingAction
        // runs on the main thread.
        NetService.getInstance().getUserAPI()
                .getTeamCount(mUser.token, mUser.id, mUser.role)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<TeamCount>() {
                    @Override
                    void onComplete(CustomResponse<TeamCount> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

    public void fetchTeamList(boolean refresh, int relation) {
        int page = refresh ? 1 : mPage;
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getUserAPI()
                .getTeamList(mUser.id, mUser.role, 20, page, relation)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<CustomBean<List<MyteamItem>>>() {
                    @Override
                    void onComplete(CustomResponse<CustomBean<List<MyteamItem>>> response) {
                        mView.onSuccess(response.data.list);
                        // For example, a refresh requests page 1 and leaves mPage at 2, and the
                        // next non-refresh call requests page 2 and leaves 3.
                        mPage = page + 1;

                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });

    }
}
