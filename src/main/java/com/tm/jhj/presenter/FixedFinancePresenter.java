/*
 * Requests the list of fixed-term periods under a loading indicator and hands the result to the
 * view. On failure the view still gets a call to onResult, with null, so it can leave its loading
 * state.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.FixedPeriod;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.IFixedFinanceView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixedFinancePresenter extends BasePresenter<IFixedFinanceView> {

    public FixedFinancePresenter(IFixedFinanceView view) {
        super(view);
    }

    /**
     * 获取期限数据
     */
    public void fetchFixedPeriod() {
        NetService.getInstance().getProductAPI()
                .fetchFixedPeriod()
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<FixedPeriod>() {
                    @Override
                    void onComplete(CustomResponse<FixedPeriod> response) {
                        mView.onResult(response.data);
                    }
                }, new CustomErrorAction() {
                    @Override
                    void onError(Throwable e) {
                        // The error path dismisses loading itself and then passes null, so
                        // onResult has to treat null as meaning no period data.
                        e.printStackTrace();
                        mView.dismissLoading();
                        mView.onResult(null);
                    }
                });
    }
}
