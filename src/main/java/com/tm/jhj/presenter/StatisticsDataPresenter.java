/*
 * Loads statistics, with no user data in the request, and passes the Statistics object to the
 * IStatisticsDataView on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Statistics;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.IStatisticsDataView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统计数据
 */
public class StatisticsDataPresenter extends BasePresenter<IStatisticsDataView> {

    public StatisticsDataPresenter(IStatisticsDataView view) {
        super(view);
    }

    public void fetchStatisticsData() {
        // Because the mainThread subscribeOn comes after doOnSubscribe, the loading action runs on
        // the UI thread while the request stays on the new thread.
        NetService.getInstance().getProductAPI()
                .getStatistics()
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<Statistics>() {
                    @Override
                    void onComplete(CustomResponse<Statistics> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
