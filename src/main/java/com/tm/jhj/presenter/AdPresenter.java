/*
 * Fetches the banner ad list off the main thread and hands it to the view on the main thread once
 * the base presenter accepts the response code.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.IAdView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPresenter extends BasePresenter<IAdView> {

    public AdPresenter(IAdView view) {
        super(view);
    }

    public void fetchAdList() {
        // The comma-separated values go to fetchBanner as one string argument, not as separate
        // parameters.
        NetService.getInstance().getProductAPI().fetchBanner("1,2,3,4,5,6,7")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Adv>>() {
                    @Override
                    void onComplete(CustomResponse<List<Adv>> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
