/*
 * Fetches the hot product list and passes it to the IRecommendProduct view as recommendations on
 * the main thread. Errors go to the shared CustomErrorAction.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.Product;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.IRecommendProduct;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐的项目
 */
public class RecommendProductPresenter extends BasePresenter<IRecommendProduct> {

    public RecommendProductPresenter(IRecommendProduct view) {
        super(view);
    }

    /**
     * 获取推荐列表
     */
    public void fetchRecommendProducts() {
        // The fixed argument 1 is sent with every call; no paging state is kept between calls.
        NetService.getInstance().getProductAPI().fetchHotProducts(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<List<Product>>() {
                    @Override
                    void onComplete(CustomResponse<List<Product>> response) {
                        mView.onRecommendSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
