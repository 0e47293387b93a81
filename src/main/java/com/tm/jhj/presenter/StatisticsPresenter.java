/*
 * Reports a statistics event of the given type to the server and ignores the answer. It needs no
 * screen, so it builds an EmptyLoadingView to act as its view.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.EmptyLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统计信息
 */
public class StatisticsPresenter extends BasePresenter<EmptyLoadingView> {

    public StatisticsPresenter() {
        super(new EmptyLoadingView());
    }

    /**
     * 发送统计请求
     */
    public void sendStatistics(String type) {
        NetService.getInstance().getProductAPI()
                .stat(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<String>() {
                    // Nothing is done with a successful response; errors still go to
                    // CustomErrorAction.
                    @Override
                    void onComplete(CustomResponse<String> response) {

                    }
                }, new CustomErrorAction());
    }

}
