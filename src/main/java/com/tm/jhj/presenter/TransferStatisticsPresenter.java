/*
 * Fetches the current user's transfer statistics from the product API using the user id and token
 * from App. The request runs on a new thread, the TransferStat data reaches the
 * ITransferStatisticsView on the main thread, and failures go to CustomErrorAction.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.TransferStat;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.ITransferStatisticsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferStatisticsPresenter extends BasePresenter<ITransferStatisticsView> {

    public TransferStatisticsPresenter(ITransferStatisticsView view) {
        super(view);
    }

    public void fetchTransferStatistice() {
        // Reads App's user at call time, so that user must already be set when this is called.
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getProductAPI()
                .transferStat(mUser.id, mUser.token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<TransferStat>() {
                    @Override
                    void onComplete(CustomResponse<TransferStat> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }

}
